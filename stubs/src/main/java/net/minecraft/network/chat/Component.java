// Stand-in for Minecraft 1.21.1's Component (intermediary: class_2561, its subclass): a literal text
// or a translation key.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public class Component {
    private final String text;
    private final boolean translatable;

    protected Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 literal(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 translatable(String key) {
        return new class_2561(key, true);
    }

    /** The text, or the key of a translatable text (the stand-in has no language files loaded). */
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
