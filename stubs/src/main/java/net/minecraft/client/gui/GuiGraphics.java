// Stand-in for Minecraft 1.21.1's GuiGraphics: the Mojang name of class_332, which records the draw calls.
package net.minecraft.client.gui;

import net.minecraft.class_332;

public class GuiGraphics extends class_332 {
    public GuiGraphics(int width, int height) {
        super(width, height);
    }
}
