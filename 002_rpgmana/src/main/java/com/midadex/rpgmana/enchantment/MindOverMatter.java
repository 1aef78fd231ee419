/*
 * Defines a single-level enchantment for items tagged spell_power:enchant_spell_power_specialized.
 * It uses a fixed power window of 25 to 50, and both of its boolean flags are forced true.
 */
package com.midadex.rpgmana.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class MindOverMatter extends class_1887 {
    public MindOverMatter(class_1887.class_1888 weight, class_1886 type, class_1304[] slotTypes) {
        // The type argument is discarded and a fixed target is passed to the superclass instead,
        // so callers cannot change it.
        super(weight, class_1886.field_9080, slotTypes);

    }

    public int method_8183() {
        return 1;
    }
    /**
     * Both this flag and the next are overridden to return true on every call.
     */
    public boolean method_8193(){return true;}
    public boolean method_8195(){
        return true;
    }
    public int method_8182(int level) {
        // The window is fixed at 25 to 50 for every level, because max level is 1.
        return 25;
    }
    public int method_20742(int level) {
        return 50;
    }
    public boolean method_8192(class_1799 stack) {


        return stack.method_40133().anyMatch(tag -> tag.equals(class_6862.method_40092(class_7924.field_41197, class_2960.method_43902("spell_power","enchant_spell_power_specialized"))));
    }

}
