// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309): the state the host sets (health, absorption,
// effects with their amplifier, frozen ticks, size, world) and attributes built from createLivingAttributes.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 {
    private static int nextId;

    private final int id = nextId++;
    public float health = 20f;
    public float maxHealth = 20f;
    public float absorption;
    public float maxAbsorption;
    public int ticksFrozen;
    public float height = 1.8f;
    public float width = 0.6f;
    public class_1937 world = new class_1937();
    /** Active status effects and their amplifiers. */
    public final Map<class_6880<class_1291>, Integer> effects = new LinkedHashMap<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = createLivingAttributes().method_26866().createInstances();

    /** LivingEntity.createLivingAttributes(): the default attributes of living entities. */
    public static class_5132.class_5133 createLivingAttributes() {
        return new class_5132.class_5133();
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public float getMaxAbsorption() {
        return maxAbsorption;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public boolean hasEffect(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    /** LivingEntity.hasStatusEffect(effect). */
    public boolean method_6059(class_6880<class_1291> effect) {
        return hasEffect(effect);
    }

    /** LivingEntity.getAttributeInstance(attribute); null when the entity lacks the attribute. */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    /** LivingEntity.getAttributeValue(attribute): base value plus the modifiers on this entity. */
    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = method_5996(attribute);
        if (instance == null) throw new IllegalArgumentException("No attribute " + attribute.method_55840());
        return instance.method_6194();
    }

    /** Entity.getWorld(). */
    public class_1937 method_37908() {
        return world;
    }

    /** Entity.getHeight(). */
    public float method_17682() {
        return height;
    }

    /** Entity.getWidth(). */
    public float method_17825() {
        return width;
    }

    /** Entity.getId(). */
    public int method_5628() {
        return id;
    }
}
