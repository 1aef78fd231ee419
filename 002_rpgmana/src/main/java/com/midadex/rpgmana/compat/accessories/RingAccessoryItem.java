/*
 * Accessories item that carries one attribute, one modifier and a uniqueness flag.
 * getDynamicModifiers keeps what the superclass adds, then adds a stackable modifier for the
 * attribute. The tooltip puts a translated unique-rings line ahead of the superclass lines when
 * the flag is set.
 */
package com.midadex.rpgmana.compat.accessories;

import io.wispforest.accessories.api.AccessoryItem;
import io.wispforest.accessories.api.attributes.AccessoryAttributeBuilder;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.List;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_6880;

public class RingAccessoryItem extends AccessoryItem {

    public final class_6880<class_1320> attribute;
    public final class_1322 modifier;
    public final boolean uniqueRing;

    public RingAccessoryItem(class_1792.class_1793 settings, class_6880<class_1320> attribute, class_1322 modifier, boolean uniqueRing) {
        super(settings);
        this.attribute = attribute;
        this.modifier = modifier;
        this.uniqueRing = uniqueRing;
    }

    @Override
    public void getDynamicModifiers(class_1799 stack, SlotReference reference, AccessoryAttributeBuilder builder) {
        super.getDynamicModifiers(stack, reference, builder);
        // Builds a fresh modifier from the stored one's comp_2447, comp_2449 and comp_2450
        // components, then passes it through addStackable rather than handing over the stored
        // instance.
        builder.addStackable(this.attribute, new class_1322(this.modifier.comp_2447(), this.modifier.comp_2449(), this.modifier.comp_2450()));
    }


    @Override
    public  void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        if(this.uniqueRing){
            // Added before the super call, so this line appears above the superclass's tooltip
            // lines.
            tooltip.add(class_2561.method_43471("rpgmana.uniquerings"));
        }
        super.method_7851(stack, context, tooltip, type);
    }
}
