/*
 * Registers four HUD elements with GlobeHudApi: a health globe, an optional separate absorption
 * globe, a health number and an absorption number. Each element pairs a layout lambda, which turns
 * the screen size and the current globe size into a HudRect, with a draw lambda and a visibility
 * rule. The draw lambdas read the player's state through small helpers: `healthState` picks the
 * tint, sheen and heart sprite, and the fraction helpers give fill levels between 0 and 1. A null
 * player yields placeholder values. `GlobehudClient.config.separateAbsorptionGlobe` is read by
 * both globes, so absorption appears either inside the health globe or in its own globe, never
 * both.
 */
package com.midadex.globehud;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.GlobeRenderer;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.midadex.globehud.api.Sheen;
import com.midadex.globehud.api.Sheens;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * The built-in health + absorption HUD elements, registered through GlobeHudApi.
 */
public final class HealthElements {

    /** Element ids of the built-in elements. */
    public static final ResourceLocation HEALTH_GLOBE =
            ResourceLocation.fromNamespaceAndPath("globehud", "health_globe");
    public static final ResourceLocation HEALTH_TEXT =
            ResourceLocation.fromNamespaceAndPath("globehud", "health_text");
    public static final ResourceLocation ABSORPTION_GLOBE =
            ResourceLocation.fromNamespaceAndPath("globehud", "absorption_globe");
    public static final ResourceLocation ABSORPTION_TEXT =
            ResourceLocation.fromNamespaceAndPath("globehud", "absorption_text");

    /**
     * A plain texture path drawn with `blit` and an explicit texture size, unlike the heart
     * entries below, which are sprite ids drawn with `blitSprite`.
     */
    private static final ResourceLocation SHIELD =
            ResourceLocation.fromNamespaceAndPath("globehud", "textures/gui/shield.png");
    private static final ResourceLocation HEART_FULL = ResourceLocation.withDefaultNamespace("hud/heart/full");
    private static final ResourceLocation HEART_POISONED = ResourceLocation.withDefaultNamespace("hud/heart/poisoned_full");
    private static final ResourceLocation HEART_WITHERED = ResourceLocation.withDefaultNamespace("hud/heart/withered_full");
    private static final ResourceLocation HEART_FROZEN = ResourceLocation.withDefaultNamespace("hud/heart/frozen_full");

    /**
     * RGB components in the 0..1 range, passed to GlobeRenderer as globe tints and used as shader
     * colors for the heart.
     */
    private static final float[] HEALTH_COLOR = {0.85f, 0.12f, 0.12f};
    private static final float[] ABSORPTION_COLOR = {1f, 0.8f, 0.25f};
    private static final float[] WHITE = {1f, 1f, 1f};
    /**
     * Full-alpha ARGB values, the form `drawString` takes.
     */
    private static final int HEALTH_TEXT_COLOR = 0xFFFF5555;
    private static final int ABSORPTION_TEXT_COLOR = 0xFFFFD24A;

    /** Globe tint, number color, sheen and heart sprite for the player's current condition. */
    private record HealthState(float[] color, int textColor, Sheen sheen,
                               ResourceLocation heartSprite, float[] heartTint) {}

    private HealthElements() {}

    /**
     * Rounds up, so a player at 0.4 health shows "1" instead of "0", and 19.2 shows "20".
     */
    private static String healthText(Player player) {
        return player == null ? "20" : String.valueOf((int) Math.ceil(player.getHealth()));
    }

    private static String absorptionText(Player player) {
        return player == null ? "0" : String.valueOf((int) Math.ceil(player.getAbsorptionAmount()));
    }

    /**
     * For example, 14 health out of 20 gives 0.7. A null player or a non-positive maximum gives a
     * full globe and avoids dividing by zero.
     */
    private static float healthFraction(Player player) {
        if (player == null || player.getMaxHealth() <= 0.0f) {
            return 1.0f;
        }
        return player.getHealth() / player.getMaxHealth();
    }

    /**
     * Divides by the larger of max health and max absorption. With max health 20 and 4 absorption,
     * the fraction is 4/20 = 0.2, the same scale the health fill uses.
     */
    private static float absorptionFraction(Player player) {
        if (player == null) {
            return 0.0f;
        }
        float cap = Math.max(player.getMaxHealth(), player.getMaxAbsorption());
        return cap > 0.0f ? player.getAbsorptionAmount() / cap : 0.0f;
    }

    /**
     * The checks run in a fixed priority and the first match wins: wither, poison, freezing,
     * oozing, the hunger effect, low food, then the default. A player who is both poisoned and
     * frozen therefore gets the poison look. A null player also falls through to the default.
     */
    private static HealthState healthState(Player player) {
        if (player != null) {
            if (player.hasEffect(MobEffects.WITHER)) {
                return new HealthState(new float[]{0.25f, 0.25f, 0.28f}, 0xFF9A9AA5,
                        Sheens.WITHER, HEART_WITHERED, WHITE);
            }
            if (player.hasEffect(MobEffects.POISON)) {
                return new HealthState(new float[]{0.45f, 0.65f, 0.15f}, 0xFFA5C93A,
                        Sheens.POISON, HEART_POISONED, WHITE);
            }
            // Any frozen tick at all counts, not only full freezing.
            if (player.getTicksFrozen() > 0) {
                return new HealthState(new float[]{0.75f, 0.95f, 1.0f}, 0xFFCFF5FF,
                        Sheens.FROST, HEART_FROZEN, WHITE);
            }
            if (player.hasEffect(MobEffects.OOZING)) {
                return new HealthState(new float[]{0.35f, 0.8f, 0.3f}, 0xFF7BE85C,
                        Sheens.SLIME, HEART_POISONED, WHITE);
            }
            // The hunger effect takes precedence over a low food level.
            if (player.hasEffect(MobEffects.HUNGER)) {
                return new HealthState(new float[]{0.5f, 0.33f, 0.13f}, 0xFFB07A3C,
                        Sheens.MURK, HEART_FULL, new float[]{0.75f, 0.55f, 0.35f});
            }
            // A food level of 6 or less switches the globe to the pale tint with a tinted full
            // heart.
            if (player.getFoodData().getFoodLevel() <= 6) {
                return new HealthState(new float[]{0.55f, 0.38f, 0.38f}, 0xFFC49898,
                        Sheens.BLOOD, HEART_FULL, new float[]{0.8f, 0.72f, 0.72f});
            }
        }
        return new HealthState(HEALTH_COLOR, HEALTH_TEXT_COLOR, Sheens.BLOOD, HEART_FULL, WHITE);
    }

    public static void register() {
        // Health globe — bottom-left by default.
        GlobeHudApi.register(new HudElement(
                HEALTH_GLOBE,
                "Health Globe",
                true,
                true,
                (client, player, screenW, screenH) -> {
                    // The square sits EDGE_MARGIN from the left, with its bottom edge
                    // BOTTOM_MARGIN above the screen bottom. It is recomputed on every call, so it
                    // follows changes to the globe size.
                    int s = GlobeHudApi.globeSize();
                    return new HudRect(GlobeHudApi.EDGE_MARGIN, screenH - s - GlobeHudApi.BOTTOM_MARGIN, s, s);
                },
                (context, client, player, rect, editMode) -> {
                    HealthState state = healthState(player);
                    // The same color is passed for both tint arguments.
                    GlobeRenderer.drawGlobe(context, rect, healthFraction(player),
                            state.color(), state.color(), state.sheen());
                    float absorption = absorptionFraction(player);
                    // Skipped while the separate absorption globe is on, so absorption is never
                    // drawn twice.
                    if (absorption > 0.0f && !GlobehudClient.config.separateAbsorptionGlobe) {
                        // Gold layer inside the red layer when absorption has no globe of its own.
                        GlobeRenderer.drawFill(context, rect, absorption, ABSORPTION_COLOR, Sheens.METAL);
                    }
                },
                HudElement.Visibility.ALWAYS
        ));

        // Optional dedicated absorption globe — default Y directly above health when enabled.
        GlobeHudApi.register(new HudElement(
                ABSORPTION_GLOBE,
                "Absorption Globe",
                true,
                false,
                (client, player, screenW, screenH) -> {
                    int s = GlobeHudApi.globeSize();
                    // Placed one globe height plus 4 pixels higher than the health globe, so the
                    // two globes stack with a 4-pixel gap.
                    return new HudRect(GlobeHudApi.EDGE_MARGIN, screenH - 2 * s - GlobeHudApi.BOTTOM_MARGIN - 4, s, s);
                },
                (context, client, player, rect, editMode) -> GlobeRenderer.drawGlobe(
                        context, rect, absorptionFraction(player),
                        ABSORPTION_COLOR, ABSORPTION_COLOR, Sheens.METAL),
                (player, editMode) -> GlobehudClient.config.separateAbsorptionGlobe
                        && (editMode || absorptionFraction(player) > 0.0f)
        ));

        // Health number — left of the health globe, vertically centered on it.
        GlobeHudApi.register(new HudElement(
                HEALTH_TEXT,
                "Health Number",
                true,
                true,
                (client, player, screenW, screenH) -> {
                    int s = GlobeHudApi.globeSize();
                    int fontH = client.font.lineHeight;
                    // The width covers the icon, the gap and the current text width. The rect's
                    // right edge lands TEXT_GAP to the left of EDGE_MARGIN, where the health globe
                    // starts.
                    int w = GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP + client.font.width(healthText(player));
                    int baseY = screenH - s - GlobeHudApi.BOTTOM_MARGIN;
                    // Subtracting half the font height from the globe's center puts the text
                    // line's middle on the globe's middle.
                    int centerY = baseY + s / 2;
                    return new HudRect(GlobeHudApi.EDGE_MARGIN - GlobeHudApi.TEXT_GAP - w, centerY - fontH / 2, w, fontH);
                },
                (context, client, player, rect, editMode) -> {
                    // Heart sprite, tinted to match the current health state.
                    HealthState state = healthState(player);
                    // The shader color tints the following sprite draw. It is reset right after so
                    // the number and any later draws are not tinted.
                    RenderSystem.setShaderColor(state.heartTint()[0], state.heartTint()[1], state.heartTint()[2], 1.0f);
                    context.blitSprite(state.heartSprite(), rect.x(), rect.y(), GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE);
                    RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                    context.drawString(client.font, healthText(player), rect.x() + GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP, rect.y(), state.textColor());
                },
                HudElement.Visibility.ALWAYS
        ));

        // Absorption number — only visible while the player has absorption, or in edit mode.
        GlobeHudApi.register(new HudElement(
                ABSORPTION_TEXT,
                "Absorption Number",
                true,
                true,
                (client, player, screenW, screenH) -> {
                    int s = GlobeHudApi.globeSize();
                    int fontH = client.font.lineHeight;
                    int w = GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP + client.font.width(absorptionText(player));
                    int baseY = screenH - s - GlobeHudApi.BOTTOM_MARGIN;
                    // With a 9-pixel line height and center c, the health number spans c-4 to c+5,
                    // while this rect starts at c+4+2 = c+6. That leaves a 1-pixel gap below the
                    // health number.
                    int centerY = baseY + s / 2 + fontH / 2 + 2;
                    return new HudRect(GlobeHudApi.EDGE_MARGIN - GlobeHudApi.TEXT_GAP - w, centerY, w, fontH);
                },
                (context, client, player, rect, editMode) -> {
                    // Resets the tint first so the shield is drawn untinted whatever color an
                    // earlier draw left set.
                    RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                    // The region and the texture size are both ICON_SIZE, so the whole texture is
                    // drawn once at ICON_SIZE by ICON_SIZE.
                    context.blit(SHIELD, rect.x(), rect.y(), GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE, 0f, 0f,
                            GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE, GlobeHudApi.ICON_SIZE);
                    context.drawString(client.font, absorptionText(player), rect.x() + GlobeHudApi.ICON_SIZE + GlobeHudApi.ICON_GAP, rect.y(), ABSORPTION_TEXT_COLOR);
                },
                (player, editMode) -> editMode || absorptionFraction(player) > 0.0f
        ));
    }
}
