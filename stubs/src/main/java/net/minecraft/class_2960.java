// Stand-in for Minecraft 1.21.1's Identifier (class_2960), the intermediary name of ResourceLocation.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class class_2960 extends ResourceLocation {
    public class_2960(String namespace, String path) {
        super(namespace, path);
    }

    /** Identifier.of(namespace, path). */
    public static class_2960 method_60655(String namespace, String path) {
        return fromNamespaceAndPath(namespace, path);
    }

    /** Identifier.of(namespace, path), the older name. */
    public static class_2960 method_43902(String namespace, String path) {
        return fromNamespaceAndPath(namespace, path);
    }

    /** Identifier.tryParse(id). */
    public static class_2960 method_12829(String id) {
        return tryParse(id);
    }
}
