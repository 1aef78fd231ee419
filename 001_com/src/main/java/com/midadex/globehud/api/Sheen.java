package com.midadex.globehud.api;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * A sheen effect drawn over a globe's fill. See {@link Sheens} for the bundled ones.
 */
@FunctionalInterface
public interface Sheen {

    /**
     * A no-op sheen. drawFill also accepts null, and sheens only run while animatedSheen is on.
     */
    Sheen NONE = (context, fill, rect, fraction, time) -> {};

    /**
     * Draws over an already-filled globe.
     *
     * @param fill     the masked sprite used for this fill level — draw modulations of
     *                 it with {@code context.blit(fill, rect.x(), rect.y(), rect.w(), rect.h(), 0, 0, 16, 16, 16, 16)}
     * @param fraction the globe's 0..1 fill, for effects that track fill level
     * @param time     {@code Util.getMillis()} for animation phase
     */
    void render(GuiGraphics context, ResourceLocation fill, HudRect rect, float fraction, long time);
}
