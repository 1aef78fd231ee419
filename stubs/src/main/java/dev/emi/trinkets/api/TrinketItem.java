// Stand-in for Trinkets' TrinketItem, with the host side: wearing one puts its modifiers on the wearer's
// attributes, taking it off removes them.
package dev.emi.trinkets.api;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public class TrinketItem extends class_1792 {
    public TrinketItem(class_1793 settings) {
        super(settings);
    }

    public Multimap<class_6880<class_1320>, class_1322> getModifiers(class_1799 stack, SlotReference slot,
                                                                     class_1309 entity, class_2960 slotIdentifier) {
        return ArrayListMultimap.create();
    }

    /** Wears or takes off the stack in ring slot {@code index}. */
    public static void equip(class_1309 entity, class_1799 stack, int index, boolean on) {
        if (stack.method_7909() instanceof TrinketItem trinket) {
            class_2960 slotId = class_2960.method_60655("trinkets", "hand/ring/" + index);
            trinket.getModifiers(stack, new SlotReference("hand", index), entity, slotId).forEach((attribute, modifier) -> {
                if (on) entity.method_5996(attribute).addTransientModifier(modifier);
                else entity.method_5996(attribute).removeModifier(modifier.comp_2447());
            });
        }
    }
}
