// Stand-in for Minecraft 1.21.1's EntityAttributeInstance (class_1324): an entity's base value of one
// attribute and the modifiers on it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_1320 attribute;
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void addTransientModifier(class_1322 modifier) {
        modifiers.put(modifier.comp_2447(), modifier);
    }

    public void removeModifier(class_2960 id) {
        modifiers.remove(id);
    }

    /** Base plus added values, times (1 + base multipliers), times each (1 + total multiplier), clamped. */
    /** EntityAttributeInstance.getValue(). */
    public double method_6194() {
        double added = baseValue;
        double baseMultiplier = 1;
        double totalMultiplier = 1;
        for (class_1322 modifier : modifiers.values()) {
            switch (modifier.comp_2450()) {
                case field_6328 -> added += modifier.comp_2449();
                case field_6330 -> baseMultiplier += modifier.comp_2449();
                case field_6331 -> totalMultiplier *= 1 + modifier.comp_2449();
            }
        }
        return attribute.sanitizeValue(added * baseMultiplier * totalMultiplier);
    }
}
