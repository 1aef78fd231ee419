package com.midadex.globehud.api;

import com.midadex.globehud.GlobehudClient;
import com.midadex.globehud.config.GlobeHudConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Renders globes: one uniform outline sprite filled through one of eight masked fill
 * sprites, reusable for any 0..1 value, with optional animated sheen.
 *
 * <p>Call {@link #resetTint()} when finished so this class's modulation never leaks into
 * later draws.
 *
 * @see Sheen
 * @see Sheens
 */
public final class GlobeRenderer {

    private GlobeRenderer() {}

    /** Eight fill levels, index 0 = full through index 7 = 1/8. */
    private static final ResourceLocation[] FILLS = new ResourceLocation[8];
    private static final ResourceLocation EMPTY =
            ResourceLocation.fromNamespaceAndPath("globehud", "textures/gui/globes/health_empty.png");

    static {
        // The file numbered i+1 goes into slot i. As fillSprite maps levels, health_1 must be the
        // full sprite and health_8 the one-eighth sprite.
        for (int i = 0; i < 8; i++) {
            FILLS[i] = ResourceLocation.fromNamespaceAndPath("globehud", "textures/gui/globes/health_" + (i + 1) + ".png");
        }
    }

    /** The fill sprite for a 0..1 fraction, quantized up to the nearest eighth. */
    public static ResourceLocation fillSprite(float fraction) {
        // Any positive fraction shows at least one eighth, and anything above 1 shows full. For
        // example, 0.3 * 8 = 2.4 rounds up to 3 and selects FILLS[5]. Zero and below are handled
        // by drawFill before this is called.
        int level = Mth.clamp((int) Math.ceil(fraction * 8.0F), 1, 8);
        return FILLS[8 - level];
    }

    /** Applies the globe tuning knobs to a single color channel. */
    public static float adjustChannel(float c) {
        GlobeHudConfig cfg = GlobehudClient.config;
        // The knobs are percentages. Contrast 100, brightness 100 and lightness 100 leave a
        // channel unchanged.
        float contrast = cfg.globeContrast / 100.0F;
        float brightness = cfg.globeBrightness / 100.0F;
        float lightness = (cfg.globeLightness - 100) / 100.0F;
        // Contrast stretches around mid-grey, then brightness scales, then lightness shifts. For
        // example, c 0.8 with contrast 150 gives 0.95, and lightness 110 adds 0.1 to reach 1.05,
        // which clamps to 1.0.
        float v = (c - 0.5F) * contrast + 0.5F;
        v = v * brightness;
        v = v + lightness;
        return Mth.clamp(v, 0.0F, 1.0F);
    }

    /** Sets the drawing color with all channels passing through the globe tuning knobs. */
    public static void setTint(float r, float g, float b, float a) {
        // Only RGB goes through the knobs; alpha is passed as given.
        RenderSystem.setShaderColor(adjustChannel(r), adjustChannel(g), adjustChannel(b), a);
    }

    /** Returns the drawing color to opaque white. */
    public static void resetTint() {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws a complete globe: the uniform outline, the fill covering {@code fraction}
     * of the interior, and an optional sheen. Color arrays are RGB 0..1.
     */
    public static void drawGlobe(GuiGraphics context, HudRect rect, float fraction,
                                 float[] outlineColor, float[] fillColor, Sheen sheen) {
        setTint(outlineColor[0], outlineColor[1], outlineColor[2], 1.0F);
        // The whole 16x16 texture is stretched to the rect's size.
        context.blit(EMPTY, rect.x(), rect.y(), rect.w(), rect.h(), 0.0F, 0.0F, 16, 16, 16, 16);
        // The fill is drawn after the outline so it layers on top of it.
        drawFill(context, rect, fraction, fillColor, sheen);
    }

    /**
     * Draws just the fill layer in the given color, masked by the fraction's sprite,
     * with the sheen playing over it. For elements that manage their own outline.
     */
    public static void drawFill(GuiGraphics context, HudRect rect, float fraction,
                                float[] color, Sheen sheen) {
        // An empty globe draws no fill but still resets the tint, or the outline color set by
        // drawGlobe would remain in effect.
        if (fraction <= 0.0F) {
            resetTint();
            return;
        }
        ResourceLocation fill = fillSprite(fraction);
        setTint(color[0], color[1], color[2], 1.0F);
        context.blit(fill, rect.x(), rect.y(), rect.w(), rect.h(), 0.0F, 0.0F, 16, 16, 16, 16);
        if (GlobehudClient.config.animatedSheen && sheen != null) {
            // The sheen receives the same fill sprite so its overlays stay confined to the filled
            // shape.
            sheen.render(context, fill, rect, fraction, Util.getMillis());
        }
        resetTint();
    }

    /** Draws the full fill sprite in a solid color at the given alpha (for sheen effects). */
    public static void tintedFill(GuiGraphics context, ResourceLocation fill, HudRect rect,
                                  float r, float g, float b, float alpha) {
        // Near-invisible passes are skipped, and the current tint is then left unchanged.
        if (alpha <= 0.01F) return;
        setTint(r, g, b, alpha);
        context.blit(fill, rect.x(), rect.y(), rect.w(), rect.h(), 0.0F, 0.0F, 16, 16, 16, 16);
    }

    /** Draws the tinted fill clipped to a band rect (scissor confines the sprite). */
    public static void bandedFill(GuiGraphics context, ResourceLocation fill, HudRect rect,
                                  int bandX, int bandY, int bandW, int bandH,
                                  float r, float g, float b, float alpha) {
        // The scissor limits the blit to the band, and each enable is paired with a disable right
        // after the draw.
        context.enableScissor(bandX, bandY, bandX + bandW, bandY + bandH);
        tintedFill(context, fill, rect, r, g, b, alpha);
        context.disableScissor();
    }

    /**
     * A horizontal sheen band whose edges are fully transparent: slices fade to
     * zero both near its top and near its bottom.
     */
    public static void featheredBandH(GuiGraphics context, ResourceLocation fill, HudRect rect,
                                      int bandY, int bandH,
                                      float r, float g, float b, float maxAlpha) {
        if (bandH <= 0 || maxAlpha <= 0.01F) return;
        // The slice count is the band height clamped to 3..10. A 2 px band still gets 3 slices,
        // and the zero-height ones are skipped below.
        int slices = Mth.clamp(bandH, 3, 10);
        for (int i = 0; i < slices; i++) {
            int y0 = bandY + (i * bandH) / slices;
            int y1 = bandY + ((i + 1) * bandH) / slices;
            if (y1 <= y0) continue;
            // Each slice is weighted at its center, so alpha peaks mid-band and tapers at both
            // ends. With 4 slices, the first gets sin(pi * 0.125), about 0.38 of maxAlpha.
            float t = (i + 0.5F) / slices;
            float alpha = maxAlpha * (float) Math.sin(Math.PI * t);
            bandedFill(context, fill, rect, rect.x(), y0, rect.w(), y1 - y0, r, g, b, alpha);
        }
    }

    /**
     * A vertical sheen band whose edges fade to fully transparent: slices fade to
     * zero both near its left and near its right side.
     */
    public static void featheredBandV(GuiGraphics context, ResourceLocation fill, HudRect rect,
                                      int bandX, int bandW,
                                      float r, float g, float b, float maxAlpha) {
        if (bandW <= 0 || maxAlpha <= 0.01F) return;
        // This mirrors featheredBandH, slicing across the band's width.
        int slices = Mth.clamp(bandW, 3, 10);
        for (int i = 0; i < slices; i++) {
            int x0 = bandX + (i * bandW) / slices;
            int x1 = bandX + ((i + 1) * bandW) / slices;
            if (x1 <= x0) continue;
            float t = (i + 0.5F) / slices;
            float alpha = maxAlpha * (float) Math.sin(Math.PI * t);
            bandedFill(context, fill, rect, x0, rect.y(), x1 - x0, rect.h(), r, g, b, alpha);
        }
    }
}
