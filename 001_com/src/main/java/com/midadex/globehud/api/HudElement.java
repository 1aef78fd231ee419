package com.midadex.globehud.api;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * One placeable HUD element: a stable id for saved settings, a visibility predicate,
 * a default on-screen rectangle, and a renderer. The HUD engine manages placement and
 * enable state from these.
 *
 * <p>Elements can reuse the standard layout geometry exposed on {@link GlobeHudApi}
 * when computing their {@linkplain BoundsProvider default bounds}.
 */
public final class HudElement {

    /** Computes an element's default (un-nudged) on-screen rectangle. */
    @FunctionalInterface
    public interface BoundsProvider {
        /**
         * screenW and screenH are the scaled GUI size. The returned rect must not include the drag
         * offset, because the engine adds it afterwards.
         */
        HudRect defaultBounds(Minecraft client, Player player, int screenW, int screenH);
    }

    /** Draws the element inside its placed rectangle. */
    @FunctionalInterface
    public interface Renderer {
        /**
         * Called only while the element is enabled and visible. The rect already includes the
         * stored drag offset.
         */
        void render(GuiGraphics context, Minecraft client, Player player, HudRect rect, boolean editMode);
    }

    /** Whether the element shows at all, for the current state. */
    @FunctionalInterface
    public interface Visibility {
        boolean visible(Player player, boolean editMode);

        /** Always visible. */
        Visibility ALWAYS = (player, editMode) -> true;
    }

    /**
     * The id's string form keys the enable and offset config maps, so changing an id drops that
     * element's saved settings.
     */
    public final ResourceLocation id;
    public final String label;
    public final boolean defaultEnabled;
    /** Whether the engine editor offers an enable toggle for this element. */
    public final boolean showToggle;
    public final BoundsProvider bounds;
    public final Renderer renderer;
    public final Visibility visibility;

    public HudElement(ResourceLocation id, String label, boolean defaultEnabled, boolean showToggle,
                      BoundsProvider bounds, Renderer renderer, Visibility visibility) {
        this.id = id;
        this.label = label;
        this.defaultEnabled = defaultEnabled;
        this.showToggle = showToggle;
        this.bounds = bounds;
        this.renderer = renderer;
        this.visibility = visibility;
    }

    public HudElement(ResourceLocation id, String label, BoundsProvider bounds, Renderer renderer) {
        // Short form: the element is enabled by default, gets an editor toggle and is always
        // visible.
        this(id, label, true, true, bounds, renderer, Visibility.ALWAYS);
    }
}
