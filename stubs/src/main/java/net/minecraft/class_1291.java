// Stand-in for Minecraft 1.21.1's StatusEffect (class_1291; Mojang: MobEffect): its category and colour.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    /** StatusEffect.getCategory(). */
    public class_4081 method_18792() {
        return category;
    }
}
