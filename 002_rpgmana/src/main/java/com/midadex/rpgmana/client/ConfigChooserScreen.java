/*
 * Lets the user choose between the server and client config screens that AutoConfig builds. Each
 * button opens one with this chooser as its parent, so leaving it returns here, and closing the
 * chooser shows the screen it was opened from.
 */
package com.midadex.rpgmana.client;

import com.midadex.rpgmana.config.ClientConfigWrapper;
import com.midadex.rpgmana.config.ServerConfigWrapper;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Chooses the server or the client config; each opens AutoConfig's screen for it, closing returns here. */
public class ConfigChooserScreen extends class_437 {
    private final class_437 parent;

    public ConfigChooserScreen(class_437 parent) {
        super(class_2561.method_43471("text.autoconfig.rpgmana.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // x is 100 left of the midpoint of field_22789, so the 200-wide buttons straddle it; the
        // pair spans from 24 above to 24 below the midpoint of field_22790 (20 + 28 = 48).
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 2 - 24;
        method_37063(class_4185.method_46430(class_2561.method_43471("text.autoconfig.rpgmana.category.server"),
                button -> open(ServerConfigWrapper.class)).method_46434(x, y, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("text.autoconfig.rpgmana.category.client"),
                button -> open(ClientConfigWrapper.class)).method_46434(x, y + 28, 200, 20).method_46431());
    }

    private void open(Class<? extends ConfigData> config) {
        field_22787.method_1507(AutoConfig.getConfigScreen(config, this).get());
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
