// Stand-in for Minecraft 1.21.1's RangedWeaponItem (class_1811): bows and crossbows.
package net.minecraft;

public class class_1811 extends class_1792 {
    public class_1811(class_1793 settings) {
        super(settings);
    }
}
