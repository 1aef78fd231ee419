/*
 * Runs compat setup, then registers attributes, effects and items, then calls Rpgmana.init;
 * TrinketsCompat runs before registerItems, so any ManaTrinketItem.factory it sets is already in
 * place.
 */
package com.midadex.rpgmana.fabric;

import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.compat.accessories.AccessoriesCompat;
import com.midadex.rpgmana.fabric.compat.trinkets.TrinketsCompat;

import net.fabricmc.api.ModInitializer;

public final class FabricMod implements ModInitializer {
	@Override
	public void onInitialize() {
		AccessoriesCompat.init();
		TrinketsCompat.init();

		Rpgmana.registerAttributes();
		Rpgmana.registerEffects();
		Rpgmana.registerItems();

		Rpgmana.init();
	}
}
