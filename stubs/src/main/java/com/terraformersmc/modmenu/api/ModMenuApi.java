// Stand-in for Mod Menu's ModMenuApi (the "modmenu" entry point), with the host side: the config button
// opens the factory's screen with the open screen as its parent.
package com.terraformersmc.modmenu.api;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();

    static void openConfigScreen() {
        class_310 client = class_310.method_1551();
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(client.screen instanceof class_437 parent ? parent : null));
    }
}
