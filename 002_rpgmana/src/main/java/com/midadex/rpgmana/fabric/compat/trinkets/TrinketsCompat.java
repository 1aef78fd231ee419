/*
 * Registers the Trinkets ring factory only when the trinkets mod is loaded; otherwise it does
 * nothing.
 */
package com.midadex.rpgmana.fabric.compat.trinkets;

import net.fabricmc.loader.api.FabricLoader;

public class TrinketsCompat {
	public static void init() {
		if (!FabricLoader.getInstance().isModLoaded("trinkets")){
			return;
		}
		TrinketsItemHelper.register();
	}
}
