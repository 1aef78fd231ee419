package com.midadex.globehud.api;

import com.midadex.globehud.GlobehudClient;
import com.midadex.globehud.HudEditScreen;
import com.midadex.globehud.config.GlobeHudConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * The public face of the GlobeHUD engine. Addon mods call these methods to plug in
 * new HUD elements and new editor toggles.
 */
public final class GlobeHudApi {

    /**
     * Holds only static members and is never instantiated.
     */
    private GlobeHudApi() {}

    // ---- shared layout geometry ---------------------------------------------
    public static final int EDGE_MARGIN = 40;   // side offset from the screen edge
    public static final int BOTTOM_MARGIN = 10; // rise above the bottom edge
    public static final int TEXT_GAP = 5;       // gap between a globe and a label block
    public static final int ICON_SIZE = 9;      // width/height of one icon sprite
    public static final int ICON_GAP = 1;       // pixel gap between icons

    /**
     * Registration order is draw order. renderAll walks this list front to back, so later elements
     * paint over earlier ones. Nothing rejects duplicates, so an element registered twice is drawn
     * twice.
     */
    private static final List<HudElement> ELEMENTS = new ArrayList<>();
    private static final List<EditorToggle> EDITOR_TOGGLES = new ArrayList<>();

    /** A checkbox shown in the engine editor, bound to a getter and setter. */
    public record EditorToggle(String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {}

    public static void register(HudElement element) {
        ELEMENTS.add(element);
    }

    public static List<HudElement> elements() {
        // This is a read-only view of the live list, so later registrations show through it but
        // callers cannot add or remove entries.
        return Collections.unmodifiableList(ELEMENTS);
    }

    /** Adds a toggle to the engine editor. */
    public static void registerEditorToggle(String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        EDITOR_TOGGLES.add(new EditorToggle(label, getter, setter));
    }

    public static List<EditorToggle> editorToggles() {
        return Collections.unmodifiableList(EDITOR_TOGGLES);
    }

    // ---- shared settings (the live Globe HUD config) ------------------------

    public static GlobeHudConfig config() {
        return GlobehudClient.config;
    }

    /** True when the globe panel is enabled at all (the `globes` toggle). */
    public static boolean hudEnabled() {
        // Only this check tolerates a config that is not loaded yet; every other settings method
        // here dereferences the config directly.
        return GlobehudClient.config != null && GlobehudClient.config.globes;
    }

    /** The globe HUD's base globe pixel size (the shared `globeScale` setting). */
    public static int globeSize() {
        // (int) truncates and the result is floored at 8 px. A scale of 1.3 gives 20.8, which
        // becomes 20, and any scale below 0.5 gives 8.
        return Math.max(8, (int) (16.0F * GlobehudClient.config.globeScale));
    }

    // ---- per-element enable + placement (keyed config store) ----------------
    // Each HudElement gets an enable toggle and a drag offset stored in the config maps,
    // keyed by the element id.

    /** Element-enable lookup by id; false when no element with that id is registered. */
    public static boolean isElementEnabled(ResourceLocation id) {
        for (HudElement element : ELEMENTS) {
            // If ids repeat, the first registered element with that id decides the result.
            if (element.id.equals(id)) {
                return isEnabled(element);
            }
        }
        return false;
    }

    public static boolean isEnabled(HudElement element) {
        // The config keys are the id's string form. A missing key falls back to defaultEnabled, so
        // elements the user never toggled follow their own default.
        return GlobehudClient.config.elementEnabled.getOrDefault(element.id.toString(), element.defaultEnabled);
    }

    public static void setEnabled(HudElement element, boolean enabled) {
        GlobehudClient.config.elementEnabled.put(element.id.toString(), enabled);
    }

    /** Stored drag offset as a fraction of the screen size (resolution independent). */
    public static double relativeX(HudElement element) {
        // A missing entry means the element was never dragged, giving an offset of 0 and leaving
        // it at its default rect.
        return GlobehudClient.config.relativeX.getOrDefault(element.id.toString(), 0.0D);
    }

    public static double relativeY(HudElement element) {
        return GlobehudClient.config.relativeY.getOrDefault(element.id.toString(), 0.0D);
    }

    public static void setRelative(HudElement element, double rx, double ry) {
        GlobehudClient.config.relativeX.put(element.id.toString(), rx);
        GlobehudClient.config.relativeY.put(element.id.toString(), ry);
    }

    /** The element's on-screen rect right now: default rect plus its stored drag offset. */
    public static HudRect boundsOf(HudElement element, Minecraft client, Player player, int screenW, int screenH) {
        // The fraction is scaled by the current GUI size and rounded. For example, rx 0.1 on a
        // width of 427 gives round(42.7) = 43 px, so a placement keeps its relative spot across
        // resolutions.
        return element.bounds.defaultBounds(client, player, screenW, screenH)
                .offset((int) Math.round(relativeX(element) * screenW),
                        (int) Math.round(relativeY(element) * screenH));
    }

    // ---- engine ---------------------------------------------------------------

    /**
     * Renders every registered, enabled, visible element at its placed rect, then
     * resets the drawing color state so tints never leak into later draws.
     */
    public static void renderAll(GuiGraphics context, Minecraft client, Player player, boolean editMode) {
        int screenW = context.guiWidth();
        int screenH = context.guiHeight();
        // Blending is switched on once around the whole loop so renderers can rely on alpha. It is
        // switched off afterwards and the tint reset, because GlobeRenderer's shader color
        // outlives each call.
        RenderSystem.enableBlend();
        for (HudElement element : ELEMENTS) {
            // The enable flag is checked before visibility, so a disabled element never has its
            // predicate or bounds evaluated.
            if (!isEnabled(element) || !element.visibility.visible(player, editMode)) continue;
            HudRect rect = boundsOf(element, client, player, screenW, screenH);
            element.renderer.render(context, client, player, rect, editMode);
        }
        RenderSystem.disableBlend();
        GlobeRenderer.resetTint();
    }

    /** Creates the freeform HUD editor screen. */
    public static Screen createEditScreen(Screen parent) {
        return new HudEditScreen(parent);
    }
}
