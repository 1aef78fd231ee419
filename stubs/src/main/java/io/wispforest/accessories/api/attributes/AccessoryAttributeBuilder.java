// Stand-in for Accessories' AccessoryAttributeBuilder: collects an accessory's attribute modifiers.
package io.wispforest.accessories.api.attributes;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_6880;

public class AccessoryAttributeBuilder {
    public final Multimap<class_6880<class_1320>, class_1322> modifiers = ArrayListMultimap.create();

    public AccessoryAttributeBuilder addStackable(class_6880<class_1320> attribute, class_1322 modifier) {
        modifiers.put(attribute, modifier);
        return this;
    }
}
