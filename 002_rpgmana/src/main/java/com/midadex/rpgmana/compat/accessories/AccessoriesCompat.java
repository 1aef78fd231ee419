/*
 * Sets up Accessories support only when a mod with id "accessories" is loaded; otherwise it
 * returns at once.
 */
package com.midadex.rpgmana.compat.accessories;

import net.fabricmc.loader.api.FabricLoader;

// Inert when Accessories is not loaded.
public class AccessoriesCompat {

    public static final String MOD_ID = "accessories";

    public static void init() {
        if (!FabricLoader.getInstance().isModLoaded(MOD_ID)) return;
        AccessoriesItemHelper.register();
    }
}
