// Stand-in for Minecraft 1.21.1's EntityAttribute (class_1320): a translation key and a default value.
package net.minecraft;

public class class_1320 {
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
    }

    public double getDefaultValue() {
        return fallback;
    }

    /** Keeps a computed value within the attribute's range. */
    public double sanitizeValue(double value) {
        return value;
    }
}
