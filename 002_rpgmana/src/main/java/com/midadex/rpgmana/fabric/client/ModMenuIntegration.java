/*
 * Gives Mod Menu a config screen factory; the constructor reference builds a ConfigChooserScreen
 * from the parent screen Mod Menu passes.
 */
package com.midadex.rpgmana.fabric.client;

import com.midadex.rpgmana.client.ConfigChooserScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigChooserScreen::new;
    }
}
