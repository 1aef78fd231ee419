// Stand-in for Accessories' AccessoryItem, with the host side: wearing one puts the modifiers it builds
// on the wearer's attributes, taking it off removes them.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.attributes.AccessoryAttributeBuilder;
import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class AccessoryItem extends class_1792 {
    /**
     * Every wear here passes ring slot 0, whereas Accessories passes the slot the item is actually
     * worn in.
     */
    private static final SlotReference RING = new SlotReference("ring", 0);

    public AccessoryItem(class_1793 settings) {
        super(settings);
    }

    public void getDynamicModifiers(class_1799 stack, SlotReference reference, AccessoryAttributeBuilder builder) {
    }

    public static void equip(class_1309 entity, class_1799 stack, boolean on) {
        if (stack.method_7909() instanceof AccessoryItem accessory) {
            AccessoryAttributeBuilder builder = new AccessoryAttributeBuilder();
            accessory.getDynamicModifiers(stack, RING, builder);
            builder.modifiers.forEach((attribute, modifier) -> {
                if (on) entity.method_5996(attribute).addTransientModifier(modifier);
                else entity.method_5996(attribute).removeModifier(modifier.comp_2447());
            });
        }
    }
}
