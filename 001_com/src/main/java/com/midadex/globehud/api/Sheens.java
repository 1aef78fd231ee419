package com.midadex.globehud.api;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * The sheen library, ready to reuse. Each is a signature motion plus one or two
 * color modulations over the fill sprite.
 */
public final class Sheens {

    private Sheens() {}

    /** Pulsing red tint, with a slow red band drifting up and down. */
    public static final Sheen BLOOD = (context, fill, rect, fraction, time) -> {
        float pulse = 0.10F + 0.06F * (float) Math.sin(time * 0.0015);
        GlobeRenderer.tintedFill(context, fill, rect, 1.0F, 0.45F, 0.45F, pulse);
        // The modulo gives a 5.2 s period. The remainder stays below 5200, so it converts to float
        // exactly.
        float cycle = (time % 5200L) / 5200.0F;
        // Move the band edge-to-edge along a cosine ease so it slows near the
        // globe's top and bottom.
        float eased = 0.5F - 0.5F * (float) Math.cos(cycle * (float) Math.PI * 2.0F);
        // The band is at least 4 px tall and its top stays between rect.y() and rect.y() + h -
        // band. On a 32 px globe that is an 8 px band moving through 0..24.
        int band = Math.max(4, rect.h() / 4);
        int bandY = rect.y() + (int) (eased * (rect.h() - band));
        // Feather the band to fully transparent ends so it never reads as hard rows.
        GlobeRenderer.featheredBandH(context, fill, rect, bandY, band, 1.0F, 0.68F, 0.68F, 0.32F);
    };

    /** Subtle metallic shimmer, with a quick gleam sweeping left to right. */
    public static final Sheen METAL = (context, fill, rect, fraction, time) -> {
        float gleam = 0.10F + 0.05F * (float) Math.sin(time * 0.006);
        GlobeRenderer.tintedFill(context, fill, rect, 1.0F, 1.0F, 0.8F, gleam);
        float cycle = (time % 2800L) / 2800.0F;
        // The gleam uses the first 45% of the 2.8 s cycle, about 1.26 s; the rest is a pause.
        if (cycle < 0.45F) {
            float p = cycle / 0.45F;
            int band = Math.max(4, rect.w() / 5);
            int bandX = rect.x() + (int) (p * (rect.w() - band));
            float fade = (float) Math.sin(Math.PI * p);
            // The gleam sweeps horizontally and fades in and out over the sweep.
            GlobeRenderer.featheredBandV(context, fill, rect, bandX, band, 1.0F, 1.0F, 0.88F, 0.55F * fade);
        }
    };

    /** Dark tint with a slow black seep drifting upward. */
    public static final Sheen WITHER = (context, fill, rect, fraction, time) -> {
        GlobeRenderer.tintedFill(context, fill, rect, 0.05F, 0.05F, 0.06F, 0.15F + 0.08F * (float) Math.sin(time * 0.001));
        float cycle = (time % 6000L) / 6000.0F;
        int band = Math.max(4, rect.h() / 4);
        // Rise from the bottom edge to the top, fading at both ends of the cycle.
        int bandY = rect.y() + rect.h() - band - (int) (cycle * (rect.h() - band));
        float fade = (float) Math.sin(Math.PI * cycle);
        GlobeRenderer.featheredBandH(context, fill, rect, bandY, band, 0.0F, 0.0F, 0.0F, 0.35F * fade);
    };

    /** Green tint that beats irregularly, with a band sloshing up and down around the middle. */
    public static final Sheen POISON = (context, fill, rect, fraction, time) -> {
        // Two sines with close frequencies multiply into an uneven beat in -1..1, so alpha ranges
        // from 0.01 to 0.15.
        float beat = (float) (Math.sin(time * 0.004) * Math.sin(time * 0.0047));
        GlobeRenderer.tintedFill(context, fill, rect, 0.8F, 1.0F, 0.4F, 0.08F + 0.07F * beat);
        int band = Math.max(4, rect.h() / 4);
        float slosh = (float) Math.sin(time * 0.0018);
        // The centered band swings a quarter of the height each way. It may leave the rect, but
        // the blit itself never does.
        int bandY = rect.y() + rect.h() / 2 - band / 2 + (int) (slosh * rect.h() * 0.25F);
        GlobeRenderer.featheredBandH(context, fill, rect, bandY, band, 0.6F, 0.9F, 0.2F, 0.26F);
    };

    /** Pale blue frost with twinkling motes. */
    public static final Sheen FROST = (context, fill, rect, fraction, time) -> {
        GlobeRenderer.tintedFill(context, fill, rect, 0.9F, 1.0F, 1.0F, 0.10F + 0.05F * (float) Math.sin(time * 0.002));
        // The shader color is reset to white so context.fill is not modulated by the tint
        // tintedFill left set.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        float radius = rect.w() / 2.0F;
        float centerX = rect.x() + radius;
        float centerY = rect.y() + rect.h() / 2.0F;
        // This is the y of the fill surface. For example, a fraction of 0.25 on a 32 px globe
        // gives rect.y() + 24.
        int fillTop = rect.y() + (int) ((1.0F - Math.min(fraction, 1.0F)) * rect.h());
        for (int i = 0; i < 6; i++) {
            // Each index has a fixed position within 0.55 of the radius from the center; only its
            // brightness animates.
            float px = centerX + (float) Math.cos(i * 2.4F + 1.0F) * radius * 0.55F;
            float py = centerY + (float) Math.sin(i * 1.7F + 2.0F) * radius * 0.55F;
            if (py < fillTop) continue; // mote sits in the dry part of the globe
            float twinkle = (float) Math.sin(time * 0.003 + i * 1.9F);
            twinkle = Math.max(0.0F, twinkle);
            // Squaring sharpens the twinkle, and the peak alpha is 0.8 * 255 = 204. Faint motes at
            // 8 or below are skipped.
            int alpha = (int) (twinkle * twinkle * 0.8F * 255.0F);
            if (alpha <= 8) continue;
            // Motes are 1 px until the globe is 48 px wide.
            int size = Math.max(1, rect.w() / 24);
            // The alpha goes into the top byte above a fixed RGB value.
            int argb = (alpha << 24) | 0xEAFBFF;
            context.fill((int) px, (int) py, (int) px + size, (int) py + size, argb);
        }
    };

    /** Green gelatin drifting lazily with a translucent band. */
    public static final Sheen SLIME = (context, fill, rect, fraction, time) -> {
        GlobeRenderer.tintedFill(context, fill, rect, 0.7F, 1.0F, 0.5F, 0.12F + 0.05F * (float) Math.sin(time * 0.0008));
        float cycle = (time % 9000L) / 9000.0F;
        // Same edge-to-edge cosine drift as BLOOD, with a wider band.
        float eased = 0.5F - 0.5F * (float) Math.cos(cycle * (float) Math.PI * 2.0F);
        int band = Math.max(5, rect.h() * 2 / 5);
        int bandY = rect.y() + (int) (eased * (rect.h() - band));
        GlobeRenderer.featheredBandH(context, fill, rect, bandY, band, 0.85F, 1.0F, 0.6F, 0.30F);
    };

    /** Murky brownish tint that pulses slowly. */
    public static final Sheen MURK = (context, fill, rect, fraction, time) ->
            GlobeRenderer.tintedFill(context, fill, rect, 0.2F, 0.12F, 0.05F, 0.12F + 0.06F * (float) Math.sin(time * 0.0012));
}
