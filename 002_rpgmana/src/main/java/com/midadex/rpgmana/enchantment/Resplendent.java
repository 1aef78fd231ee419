/*
 * Defines an enchantment with levels up to 4 for items tagged
 * spell_power:enchant_spell_power_generic. Its power window runs from 1 to 1 + level * 10.
 */
package com.midadex.rpgmana.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class Resplendent extends class_1887 {
    public Resplendent(class_1887.class_1888 weight, class_1886 type, class_1304[] slotTypes) {
        super(weight, type, slotTypes);

    }

    public int method_8183() {
        return 4;
    }
    public int method_8182(int level) {
        return 1;
    }
    public int method_20742(int level) {
        // For example, level 4 gives 41 as the upper bound against a constant lower bound of 1.
        return 1 + level * 10;
    }
    public boolean method_8192(class_1799 stack) {
        // If the stack has no matching tag, anyMatch ends false and the enchantment is refused.
        return stack.method_40133().anyMatch(tag -> tag.equals(class_6862.method_40092(class_7924.field_41197, class_2960.method_43902("spell_power","enchant_spell_power_generic"))));
    }

}
