package com.midadex.rpgmana.item;

import com.midadex.rpgmana.Rpgmana;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** RPG Mana's items: the mana item (the ammo of spells paid in mana) and the rings. */
public final class ItemInit {
    public static class_1792 MANA;
    /** +50 max mana. */
    public static class_1792 MANA_RING;
    /** A unique ring: -20 on the mana-cost percentage. */
    public static class_1792 FOCUS_RING;

    private ItemInit() {}

    public static void init() {
        MANA = class_2378.method_10230(class_7923.field_41178, Rpgmana.id("mana"), new class_1792(new class_1792.class_1793()));
        MANA_RING = ring("mana_ring", Rpgmana.MANA_ATTRIBUTE, 50, false);
        FOCUS_RING = ring("focus_ring", Rpgmana.MANA_COST_ATTRIBUTE, -20, true);
    }

    private static class_1792 ring(String name, class_6880<class_1320> attribute, double amount, boolean unique) {
        class_1322 modifier = new class_1322(Rpgmana.id(name), amount, class_1322.class_1323.field_6328);
        return class_2378.method_10230(class_7923.field_41178, Rpgmana.id(name),
                ManaTrinketItem.factory.create(new class_1792.class_1793(), attribute, modifier, unique));
    }
}
