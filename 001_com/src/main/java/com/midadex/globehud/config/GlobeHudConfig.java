/*
 * Holds the saved settings for the globe HUD as an AutoConfig data class stored under the name
 * globehud. Each public field's initial value is its default. The Jankson comment text is written
 * next to its entry in the saved file. The three colour-tuning ints share one slider range. The
 * position and toggle maps are kept out of the generated config screen and filled by the HUD
 * editor instead.
 */
package com.midadex.globehud.config;

import java.util.LinkedHashMap;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "globehud")
public class GlobeHudConfig implements ConfigData {
    @Comment("Globe HUD replacing the vanilla health bar (Default: true)")
    public boolean globes = true;

    @Comment("Render absorption as its own independent golden globe instead of an overlay on the health globe (Default: false)")
    public boolean separateAbsorptionGlobe = false;

    @Comment("Globe render scale, 16px sprite times this (Default: 3.0)")
    public float globeScale = 3.0f;

    @Comment("Animated sheens on the globe fills (Default: true)")
    public boolean animatedSheen = true;

    @Comment("Globe color tuning, 100 = neutral. Adjustable via sliders in the Edit HUD screen.")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
    public int globeLightness = 100;

    /**
     * Uses the same 0 to 200 slider range as globeLightness, with 100 as neutral.
     */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
    public int globeBrightness = 100;

    @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
    public int globeContrast = 100;

    @Comment("Per-element position offsets (fractions of the screen size, so they hold across GUI scales) and toggles, edited by dragging in the Edit HUD screen")
    @ConfigEntry.Gui.Excluded
    public LinkedHashMap<String, Double> relativeX = new LinkedHashMap<>();
    @ConfigEntry.Gui.Excluded
    public LinkedHashMap<String, Double> relativeY = new LinkedHashMap<>();
    @ConfigEntry.Gui.Excluded
    public LinkedHashMap<String, Boolean> elementEnabled = new LinkedHashMap<>();
}
