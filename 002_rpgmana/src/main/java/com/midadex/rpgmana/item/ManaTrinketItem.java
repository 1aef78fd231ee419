package com.midadex.rpgmana.item;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_6880;

/** A ring holding one attribute modifier; the plain item when neither Trinkets nor Accessories is loaded. */
public class ManaTrinketItem extends class_1792 {

    @FunctionalInterface
    public interface Factory {
        class_1792 create(class_1792.class_1793 settings, class_6880<class_1320> attribute, class_1322 modifier, boolean uniqueRing);
    }

    /** Makes the ring items; the compat inits point it at their ring item. */
    public static Factory factory = ManaTrinketItem::new;

    public final class_6880<class_1320> attribute;
    public final class_1322 modifier;
    public final boolean uniqueRing;

    public ManaTrinketItem(class_1792.class_1793 settings, class_6880<class_1320> attribute, class_1322 modifier, boolean uniqueRing) {
        super(settings);
        this.attribute = attribute;
        this.modifier = modifier;
        this.uniqueRing = uniqueRing;
    }
}
