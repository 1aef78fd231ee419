// Stand-in for Minecraft 1.21.1's DrawContext (class_332; Mojang: GuiGraphics, its subclass): no rendering,
// each draw call is recorded as one text line with the shader colour then in force.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void record(String call) {
        float[] c = RenderSystem.getShaderColor();
        calls.add(String.format("%s color(%.2f,%.2f,%.2f,%.2f)", call, c[0], c[1], c[2], c[3]));
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /** DrawContext.getScaledWindowWidth(). */
    public int method_51421() {
        return width;
    }

    /** DrawContext.getScaledWindowHeight(). */
    public int method_51443() {
        return height;
    }

    public void blit(ResourceLocation texture, int x, int y, int w, int h, float u, float v,
                     int regionW, int regionH, int textureW, int textureH) {
        record("blit " + texture + " at " + x + "," + y + " size " + w + "x" + h);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) {
        record("sprite " + sprite + " at " + x + "," + y + " size " + w + "x" + h);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        record(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        record(String.format("gradient %d,%d to %d,%d #%08X #%08X", x1, y1, x2, y2, colorFrom, colorTo));
    }

    public void renderOutline(int x, int y, int w, int h, int color) {
        record(String.format("outline %d,%d size %dx%d #%08X", x, y, w, h, color));
    }

    /**
     * Does nothing here, so later draws are never clipped; Minecraft's DrawContext clips drawing
     * to this rectangle until disableScissor.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) {
    }

    public void disableScissor() {
    }

    /** DrawContext.fill(x1, y1, x2, y2, color). */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fill(x1, y1, x2, y2, color);
    }

    /** DrawContext.drawTexture(id, x, y, w, h, u, v, regionW, regionH, textureW, textureH). */
    public void method_25293(class_2960 texture, int x, int y, int w, int h, float u, float v,
                             int regionW, int regionH, int textureW, int textureH) {
        blit(texture, x, y, w, h, u, v, regionW, regionH, textureW, textureH);
    }

    /** DrawContext.drawTextWithShadow(font, text, x, y, color). */
    public int method_25303(class_327 font, String text, int x, int y, int color) {
        // Recorded exactly as drawString, so nothing marks the shadow; Minecraft draws this text
        // with a drop shadow.
        return drawString(font, text, x, y, color);
    }
}
