// Stand-in for Minecraft 1.21.1's Mth (intermediary: class_3532, its subclass): clamping.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** MathHelper.clamp(float, float, float). */
    public static float method_15363(float value, float min, float max) {
        return clamp(value, min, max);
    }
}
