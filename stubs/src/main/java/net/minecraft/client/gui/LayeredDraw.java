// Stand-in for Minecraft 1.21.1's LayeredDraw: the layer type the GUI draws.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics context, DeltaTracker tickCounter);
    }
}
