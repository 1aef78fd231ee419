// Stand-in for Minecraft 1.21.1's Font (intermediary: class_327, its subclass): 9 px lines and
// 6 px per character.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return 6 * text.length();
    }

    /** TextRenderer.getWidth(String). */
    public int method_1727(String text) {
        return width(text);
    }
}
