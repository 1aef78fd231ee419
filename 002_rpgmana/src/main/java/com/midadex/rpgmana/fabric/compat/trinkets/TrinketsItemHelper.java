package com.midadex.rpgmana.fabric.compat.trinkets;

import com.midadex.rpgmana.item.ManaTrinketItem;

/**
 * Points the mana trinket factory at the Trinkets ring item.
 * <p>
 * Kept apart from {@link RingTrinketItem} so that Trinkets classes are only
 * loaded once Trinkets is known to be installed.
 */
public class TrinketsItemHelper {
    public static void register(){
        // This replaces the factory outright, so whichever compat layer runs last decides the ring
        // item type.
        ManaTrinketItem.factory = RingTrinketItem::new;
    }
}
