/*
 * Editor screen that draws the HUD in edit mode under a translucent dim, outlines each draggable
 * element and lets the user reposition elements with the mouse. `init` builds four percent sliders
 * and a two-column grid of on/off buttons. These write straight into `GlobehudClient.config` or
 * GlobeHudApi on every change. A left press on an element records the starting mouse position and
 * offset, each drag event recomputes the offset from that start, and a left release ends the drag.
 * Right-click clears an element's offset. Closing saves the config and returns to the parent
 * screen.
 */
package com.midadex.globehud;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.midadex.globehud.config.GlobeHudConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Rearrange/scale/tune globes via toggles, sliders and dragging, then close to persist.
 * Drag offsets are stored as fractions of the screen size. Elements and custom editor
 * toggles come from the addon API.
 */
public class HudEditScreen extends Screen {

    /**
     * The screen restored on close. It is null when opened by the no-argument constructor, so
     * closing then sets no screen.
     */
    private final Screen parent;
    /**
     * Non-null only between a left press on an element and the next left release.
     */
    private HudElement dragging = null;
    /**
     * Captured at the press. Each drag event is computed from these fixed values instead of adding
     * up per-event deltas.
     */
    private double dragStartMouseX, dragStartMouseY, dragStartRelX, dragStartRelY;

    public HudEditScreen() {
        this(null);
    }

    public HudEditScreen(Screen parent) {
        super(Component.literal("Globe HUD Editor"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        GlobeHudConfig cfg = GlobehudClient.config;

        // Tuning sliders (lightness / brightness / contrast / scale).
        int w = 150;
        // Centers the 150-pixel slider column horizontally.
        int x = this.width / 2 - w / 2;
        addRenderableWidget(new TuneSlider(x, 28, w, "Lightness", cfg.globeLightness, 0, 200, v -> cfg.globeLightness = v));
        addRenderableWidget(new TuneSlider(x, 52, w, "Brightness", cfg.globeBrightness, 0, 200, v -> cfg.globeBrightness = v));
        addRenderableWidget(new TuneSlider(x, 76, w, "Contrast", cfg.globeContrast, 0, 200, v -> cfg.globeContrast = v));
        // The config holds scale as a multiplier, while the slider works in percent. A scale of
        // 1.5 shows as 150, and the range 100..600 covers 1x to 6x.
        addRenderableWidget(new TuneSlider(x, 100, w, "Globe Scale", Math.round(cfg.globeScale * 100.0f), 100, 600, v -> cfg.globeScale = v / 100.0f));

        // Show toggles for elements that ask for one, then config and addon toggles, all in one grid.
        List<Runnable> toggles = new ArrayList<>();
        for (HudElement element : GlobeHudApi.elements()) {
            if (element.showToggle) {
                toggles.add(slot(toggles.size(), element.label, GlobeHudApi.isEnabled(element),
                        v -> GlobeHudApi.setEnabled(element, v)));
            }
        }
        toggles.add(slot(toggles.size(), "Separate Absorption", cfg.separateAbsorptionGlobe, v -> cfg.separateAbsorptionGlobe = v));
        toggles.add(slot(toggles.size(), "Animated Sheen", cfg.animatedSheen, v -> cfg.animatedSheen = v));
        toggles.add(slot(toggles.size(), "Globes Enabled", cfg.globes, v -> cfg.globes = v));
        for (GlobeHudApi.EditorToggle toggle : GlobeHudApi.editorToggles()) {
            // The getter is read once here. The button keeps showing that state until the screen
            // is rebuilt.
            toggles.add(slot(toggles.size(), toggle.label(), toggle.getter().get(), toggle.setter()));
        }
        toggles.forEach(Runnable::run);
    }

    /** Defers creating a toggle until its grid slot is known. */
    private Runnable slot(int index, String label, boolean current, Consumer<Boolean> setter) {
        int w = 150;
        // Even indices go in the left column and odd ones in the right, with a 10-pixel gap at the
        // center. For example, at width 400 index 3 gives x = 205 and y = 128 + 1*24 = 152.
        int x = (index % 2 == 0) ? this.width / 2 - w - 5 : this.width / 2 + 5;
        int y = 128 + (index / 2) * 24;
        return () -> addRenderableWidget(CycleButton.onOffBuilder(current).create(
                x, y, w, 20, Component.literal(label), (button, value) -> setter.accept(value)));
    }

    private static class TuneSlider extends AbstractSliderButton {
        private final String label;
        private final int min;
        private final int max;
        private final IntConsumer setter;

        TuneSlider(int x, int y, int width, String label, int current, int min, int max, IntConsumer setter) {
            // The starting position is normalized to 0..1. For example, 150 in the range 100..600
            // gives 50/500 = 0.1.
            super(x, y, width, 20, Component.literal(label + ": " + current + "%"),
                    (current - min) / (double) (max - min));
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
        }

        private int intValue() {
            // Maps the position back to the nearest whole percent: 0.1 in 100..600 gives 100 + 50
            // = 150.
            return min + (int) Math.round(this.value * (max - min));
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal(label + ": " + intValue() + "%"));
        }

        @Override
        protected void applyValue() {
            // Writes the new percent into the config as soon as the slider value changes. Nothing
            // is buffered until close.
            setter.accept(intValue());
        }
    }

    /** Enabled elements that are visible in edit mode. */
    private List<HudElement> draggableElements() {
        // Visibility is asked with edit mode on, so an element hidden in normal play, such as the
        // absorption number at zero absorption, can still be dragged. Disabled elements are left
        // out.
        Player player = this.minecraft.player;
        List<HudElement> result = new ArrayList<>();
        for (HudElement element : GlobeHudApi.elements()) {
            if (GlobeHudApi.isEnabled(element) && element.visibility.visible(player, true)) {
                result.add(element);
            }
        }
        return result;
    }

    private HudRect boundsOf(HudElement element) {
        // Computed fresh from the current screen size and offsets on each call, so outlines and
        // hit tests follow a drag immediately.
        return GlobeHudApi.boundsOf(element, this.minecraft, this.minecraft.player, this.width, this.height);
    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // Light dim so the HUD stays visible while editing.
        context.fillGradient(0, 0, this.width, this.height, 0x50000000, 0x50000000);

        // The HUD itself, drawn in edit mode.
        GlobeHudApi.renderAll(context, this.minecraft, this.minecraft.player, true);

        // Hover outlines.
        for (HudElement element : draggableElements()) {
            HudRect rect = boundsOf(element);
            // During a drag only the dragged element is highlighted. Otherwise every element under
            // the cursor is highlighted, including overlapping ones.
            boolean hovered = element == dragging
                    || (dragging == null && rect.contains(mouseX, mouseY));
            // The outline is drawn one pixel outside the element's bounds on every side.
            context.renderOutline(rect.x() - 1, rect.y() - 1, rect.w() + 2, rect.h() + 2,
                    hovered ? 0xFFFFFFFF : 0x80FFFFFF);
        }

        context.drawCenteredString(this.font,
                Component.literal("Drag elements to reposition. Right-click resets. ESC saves and closes."),
                this.width / 2, 10, 0xFFFFFF);

        // Draws the widgets last, above the HUD and the outlines.
        super.render(context, mouseX, mouseY, delta);
    }

    @Override
    public void renderBackground(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // No vanilla screen background: the HUD must stay visible.
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets get the click first, so a slider or button covering an element takes priority
        // over dragging it.
        if (super.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }
        List<HudElement> elements = draggableElements();
        for (int i = elements.size() - 1; i >= 0; i--) { // last drawn is on top, so check it first
            HudElement element = elements.get(i);
            if (boundsOf(element).contains(mouseX, mouseY)) {
                if (button == 1) { // right-click resets the offset
                    GlobeHudApi.setRelative(element, 0.0, 0.0);
                } else if (button == 0) { // only a left click starts a drag, as only a left release ends it
                    dragging = element;
                    dragStartMouseX = mouseX;
                    dragStartMouseY = mouseY;
                    dragStartRelX = GlobeHudApi.relativeX(element);
                    dragStartRelY = GlobeHudApi.relativeY(element);
                }
                // A press with any mouse button on an element is consumed, even one that neither
                // resets nor drags it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging != null && button == 0) {
            // Offset by the drag distance as a fraction of the screen size.
            GlobeHudApi.setRelative(dragging,
                    dragStartRelX + (mouseX - dragStartMouseX) / this.width,
                    dragStartRelY + (mouseY - dragStartMouseY) / this.height);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (dragging != null && button == 0) {
            dragging = null;
            return true;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void onClose() {
        // Every change made on this screen is already in the config objects, so a single save here
        // persists them all.
        GlobehudClient.saveConfig();
        this.minecraft.setScreen(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game from pausing while the editor is open.
        return false;
    }
}
