// Stand-in for Minecraft 1.21.1's Registries (class_7923): status effects, attributes, items.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    private class_7923() {}
}
