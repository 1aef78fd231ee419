/*
 * Sets ManaTrinketItem.factory to the RingAccessoryItem constructor.
 */
package com.midadex.rpgmana.compat.accessories;

import com.midadex.rpgmana.item.ManaTrinketItem;

public class AccessoriesItemHelper {
    public static void register() {
        ManaTrinketItem.factory = RingAccessoryItem::new;
    }
}
