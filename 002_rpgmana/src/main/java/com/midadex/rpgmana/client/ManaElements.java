/*
 * Registers two HUD elements and two editor toggles with GlobeHudApi when register() is called.
 * The globe element is a square of globeSize() anchored to the bottom-right corner. It fills by
 * mana over max mana, using the bubble sheen normally and the surge sheen while meditating. A
 * negative ratio is drawn by its size in the negative tint with no sheen. The number element sits
 * right of the globe, centred on it vertically and sized to the icon plus the text width. Both
 * elements show in edit mode or when hasMana holds.
 */
package com.midadex.rpgmana.client;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.GlobeRenderer;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.midadex.globehud.api.Sheen;
import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.config.ClientConfigWrapper;
import com.mojang.blaze3d.systems.RenderSystem;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

/** Globehud elements contributed by RPG Mana: the mana globe, its number text,
 * and the mod's editor config toggles. */
public final class ManaElements {

    private ManaElements() {}

    public static final class_2960 MANA_GLOBE = class_2960.method_60655("rpgmana", "mana_globe");
    public static final class_2960 MANA_TEXT = class_2960.method_60655("rpgmana", "mana_text");

    private static final class_2960 MANA_ICON = class_2960.method_60655("rpgmana", "textures/item/mana.png");

    private static final float[] MANA_COLOR = {0.25f, 0.45f, 1.0f};
    private static final float[] MANA_NEG_COLOR = {0.45f, 0.2f, 0.55f};
    private static final float[] ARCANE_COLOR = {0.55f, 0.25f, 0.9f};
    private static final int MANA_TEXT_COLOR = 0xFF5C7CFF;
    private static final int ARCANE_TEXT_COLOR = 0xFFB388FF;

    /**
     * All three checks must hold: the player implements ManaInterface, max mana is at least 1, and
     * the method_5996 lookup for the mana attribute returns non-null.
     */
    public static boolean hasMana(class_1657 player) {
        return player instanceof ManaInterface mi
                && mi.getMaxMana() >= 1 && player.method_5996(Rpgmana.MANA_ATTRIBUTE) != null;
    }

    private static boolean meditating(class_1657 player) {
        // A null player or a null MEDITATE yields false before method_6059 is ever called.
        return player != null && Rpgmana.MEDITATE != null && player.method_6059(Rpgmana.MEDITATE);
    }

    private static String manaText(class_1657 player) {
        // The int cast truncates toward zero, so 12.9 mana shows "12" and -0.5 shows "0".
        return player instanceof ManaInterface mi ? String.valueOf((int) mi.getMana()) : "0";
    }

    /** The liquid sheen: calm bubbles rising under the surface while not meditating. */
    private static final Sheen MANA_BUBBLES = (ctx, fill, rect, progress, time) -> {
        // Faint shifting veil beneath everything (clipped to the liquid).
        GlobeRenderer.tintedFill(ctx, fill, rect, 0.55f, 0.80f, 1.0f,
                0.08f + 0.05f * (float) Math.sin(time * 0.003));
        // Second veil at its own period and phase; its alpha swings between 0.01 and 0.09, and the
        // first veil's between 0.03 and 0.13.
        GlobeRenderer.tintedFill(ctx, fill, rect, 0.70f, 0.90f, 1.0f,
                0.05f + 0.04f * (float) Math.sin(time * 0.0047 + 2.1));

        // Resets the shader colour to white so the raw bubble fills below keep their own ARGB.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        float radius = rect.w() / 2f;
        float cx = rect.x() + radius;
        float cy = rect.y() + rect.h() / 2f;
        // Progress is clamped at 1, so an overfull globe tops out at the rect's top; with h 64 and
        // progress 0.25, the surface is 48 px down.
        int waterTop = rect.y() + (int) ((1f - Math.min(progress, 1f)) * rect.h());
        // The bubble floor sits h/12 above the bottom, at least 1 px; for h 64 that is 5 px.
        int floor = rect.y() + rect.h() - Math.max(1, rect.h() / 12);
        // A surface at or below the floor leaves no room to rise, so no bubbles are drawn.
        if (floor <= waterTop) return;
        for (int i = 0; i < 8; i++) {
            long period = 2600 + 337 * i;
            // Each bubble has its own period, from 2600 to 4959 time units, and the i*7919 offset
            // staggers their phases.
            float f = (float) ((time + i * 7919L) % period) / period; // 0 = floor, 1 = surface
            float y = floor - f * (floor - waterTop);
            float dy = y - cy;
            // Half-width of the circle's chord at this height; with radius 32 and dy 30 it is
            // about 11.1.
            float half = (float) Math.sqrt(Math.max(0f, radius * radius - dy * dy));
            if (half < 2f) continue; // outside the bulb
            // Sways within 65% of the chord half-width so bubbles stay inside the bulb.
            float x = cx + (float) Math.sin(i * 2.399f + time * 0.0008f * (1f + 0.13f * i)) * half * 0.65f;
            // Bubble size is w/16 scaled by 1, 1.5 or 2 by i%3; w 64 gives 4, 6 or 8 px.
            int size = Math.max(1, Math.round(rect.w() / 16f * (1 + i % 3 * 0.5f)));
            // Fades in at the floor and out at the surface, weaker near the top; at f 0.5, a is
            // 0.48 and alpha is 122.
            float a = 0.6f * (float) Math.sin(Math.PI * f) * (1f - 0.4f * f);
            int alpha = (int) (class_3532.method_15363(a, 0f, 1f) * 255);
            // Skips nearly invisible bubbles.
            if (alpha <= 8) continue;
            int argb = (alpha << 24)
                    | ((int) (GlobeRenderer.adjustChannel(0.80f) * 255) << 16)
                    | ((int) (GlobeRenderer.adjustChannel(0.933f) * 255) << 8)
                    | (int) (GlobeRenderer.adjustChannel(1.00f) * 255);
            ctx.method_25294((int) x, (int) y, (int) x + size, (int) y + size, argb);
        }
    };

    /** Arcane surge (meditating): violet pressure waves racing up the liquid. */
    private static final Sheen SURGE = (ctx, fill, rect, progress, time) -> {
        GlobeRenderer.tintedFill(ctx, fill, rect, 0.80f, 0.60f, 1.0f,
                0.10f + 0.07f * (float) Math.sin(time * 0.006));
        // Two bands with periods 1400 and 1900, offset by 300.
        for (int k = 0; k < 2; k++) {
            long period = 1400 + 500 * k;
            float f = (float) ((time + 300L * k) % period) / period; // rising offset
            // Band height is h/5 but never under 4 px.
            int band = Math.max(4, rect.h() / 5);
            // At f 0 the band sits at the bottom (top edge y+h-band); at f 1 its top edge reaches
            // rect.y().
            int y = rect.y() + rect.h() - band - (int) (f * (rect.h() - band));
            // Sine envelope fades each band in at the bottom and out at the top.
            float a = 0.40f * (float) Math.sin(Math.PI * f);
            GlobeRenderer.featheredBandH(ctx, fill, rect, y, band, 0.90f, 0.75f, 1.0f, a);
        }
    };

    public static void register() {
        GlobeHudApi.register(new HudElement(MANA_GLOBE, "Mana Globe", true, true,
                (client, player, sw, sh) -> {
                    int g = GlobeHudApi.globeSize();
                    // Right edge of the globe is EDGE_MARGIN from the screen edge, and its bottom
                    // is BOTTOM_MARGIN up.
                    return new HudRect(sw - g - GlobeHudApi.EDGE_MARGIN, sh - g - GlobeHudApi.BOTTOM_MARGIN, g, g);
                },
                (ctx, client, player, rect, editMode) -> {
                    boolean arcane = meditating(player);
                    float[] tint = arcane ? ARCANE_COLOR : MANA_COLOR;
                    double value = 0;
                    if (player instanceof ManaInterface mi && mi.getMaxMana() >= 1) {
                        // For example, 30 of 120 gives 0.25. With max below 1 the value stays 0
                        // and draws an empty globe.
                        value = mi.getMana() / mi.getMaxMana();
                    }
                    if (value >= 0) {
                        GlobeRenderer.drawGlobe(ctx, rect, (float) value, tint, tint,
                                arcane ? SURGE : MANA_BUBBLES);
                    } else {
                        // For example, -10 of 100 draws at 0.1 with MANA_NEG_COLOR as the second
                        // tint.
                        GlobeRenderer.drawGlobe(ctx, rect, (float) -value, tint, MANA_NEG_COLOR, Sheen.NONE);
                    }
                },
                (player, editMode) -> editMode || hasMana(player)));

        GlobeHudApi.register(new HudElement(MANA_TEXT, "Mana Number", true, true,
                (client, player, sw, sh) -> {
                    int g = GlobeHudApi.globeSize();
                    int fontH = 9; // line height of the vanilla font
                    // x starts TEXT_GAP past the globe's right edge; y centres the 9 px line, g/2
                    // - 4 by integer division.
                    return new HudRect(sw - g - GlobeHudApi.EDGE_MARGIN + g + GlobeHudApi.TEXT_GAP,
                            sh - g - GlobeHudApi.BOTTOM_MARGIN + g / 2 - fontH / 2,
                            GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP + client.field_1772.method_1727(manaText(player)), fontH);
                },
                (ctx, client, player, rect, editMode) -> {
                    RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                    // Scales the 16x16 texture into an ICON_SIZE square.
                    ctx.method_25293(MANA_ICON, rect.x(), rect.y(), GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE, 0f, 0f, 16, 16, 16, 16);
                    ctx.method_25303(client.field_1772, manaText(player), rect.x() + GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP, rect.y(),
                            meditating(player) ? ARCANE_TEXT_COLOR : MANA_TEXT_COLOR);
                },
                (player, editMode) -> editMode || hasMana(player)));

        // Editor toggles contributed by the mod
        GlobeHudApi.registerEditorToggle("Legacy Bead Style",
                () -> Rpgmana.clientConfig.alt,
                v -> { Rpgmana.clientConfig.alt = v; saveClientConfig(); });
        // Each setter writes the config field and saves immediately.
        GlobeHudApi.registerEditorToggle("Hide EXP Bar",
                () -> Rpgmana.clientConfig.noEXP,
                v -> { Rpgmana.clientConfig.noEXP = v; saveClientConfig(); });
    }

    /**
     * Writes the ClientConfigWrapper holder to disk; AutoConfig must already have it registered.
     */
    private static void saveClientConfig() {
        AutoConfig.getConfigHolder(ClientConfigWrapper.class).save();
    }
}
