// Stand-in for Minecraft 1.21.1's ClampedEntityAttribute (class_1329): an attribute with a range.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.min = min;
        this.max = max;
    }

    @Override
    public double sanitizeValue(double value) {
        return Math.min(Math.max(value, min), max);
    }
}
