/*
 * Checks the rules beneath the GlobeHUD jobs one at a time: how a fill fraction picks an eighth
 * sprite, how the contrast, brightness and lightness knobs change a colour channel, which
 * condition sets the globe's look, how absorption is scaled and placed, how the editor's mouse
 * buttons act, how its buttons are laid out, and that only Esc writes the file. Each test starts
 * from TestGame.start, and fillLine finds the frame line for a sprite at the default health-globe
 * spot.
 */
package com.midadex.globehud;

import static com.midadex.globehud.TestGame.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.GlobeRenderer;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/** The rules the GlobeHUD jobs rest on. */
class GlobeHudRulesTest {

    /**
     * Returning "none" when nothing matches makes a missing line fail the contains check that
     * follows instead of throwing.
     */
    private static String fillLine(String frame, String sprite) {
        return frame.lines().filter(line -> line.contains(sprite + ".png at 40,182")).findFirst().orElse("none");
    }

    @Test
    void fillSpriteRoundsUpToEighths() throws Exception {
        TestGame.start();
        // Sprite numbers fall as the fill rises: up to one eighth, 0.125 included, gives health_8,
        // just over it (0.13) gives health_7, and a fill above 1 stops at health_1.
        assertEquals("globehud:textures/gui/globes/health_8.png", GlobeRenderer.fillSprite(0.01f).toString());
        assertEquals("globehud:textures/gui/globes/health_8.png", GlobeRenderer.fillSprite(0.125f).toString());
        assertEquals("globehud:textures/gui/globes/health_7.png", GlobeRenderer.fillSprite(0.13f).toString());
        assertEquals("globehud:textures/gui/globes/health_1.png", GlobeRenderer.fillSprite(1.7f).toString());
        Player player = TestGame.start();
        // Zero health draws no numbered fill sprite at all.
        player.health = 0;
        assertFalse(TestGame.frame().matches("(?s).*health_\\d.*"), "an empty globe has no fill");
    }

    @Test
    void colourKnobsStretchScaleAndShiftThenClamp() throws Exception {
        TestGame.start();
        GlobehudClient.config.globeContrast = 150;
        // At 150% contrast, 0.8 is expected to become 0.95, as 0.5 + (0.8 - 0.5) × 1.5 gives.
        assertEquals(0.95f, GlobeRenderer.adjustChannel(0.8f), 1e-6);
        GlobehudClient.config.globeLightness = 110;
        // Adding 110% lightness pushes the channel past 1, where it clamps.
        assertEquals(1.0f, GlobeRenderer.adjustChannel(0.8f), 1e-6);
        TestGame.start();
        GlobehudClient.config.globeBrightness = 50;
        GlobehudClient.config.globeLightness = 90;
        // At 50% brightness and 90% lightness, 0.85 × 0.5 - 0.1 = 0.325, and 0.12 × 0.5 - 0.1 =
        // -0.04 clamps to 0.
        assertEquals(0.325f, GlobeRenderer.adjustChannel(0.85f), 1e-6);
        assertEquals(0f, GlobeRenderer.adjustChannel(0.12f), 1e-6);
        // The plain red look (0.85, 0.12, 0.12, checked further down) comes out as 0.33, 0.00,
        // 0.00 after these knobs.
        assertTrue(fillLine(TestGame.frame(), "health_1").contains("color(0.33,0.00,0.00,1.00)"));
    }

    @Test
    void firstMatchingConditionPicksTheLook() throws Exception {
        // All six conditions are set at once; each pass checks the look of the first one still
        // active and then lifts it, so the order of looks is the priority: wither, poison,
        // freezing, oozing, hunger, low food. The last lift does nothing.
        Player player = TestGame.start();
        player.effects.put(MobEffects.WITHER, 0);
        player.effects.put(MobEffects.POISON, 0);
        player.ticksFrozen = 10;
        player.effects.put(MobEffects.OOZING, 0);
        player.effects.put(MobEffects.HUNGER, 0);
        player.getFoodData().foodLevel = 3;
        Runnable[] lift = {() -> player.effects.remove(MobEffects.WITHER), () -> player.effects.remove(MobEffects.POISON),
                () -> player.ticksFrozen = 0, () -> player.effects.remove(MobEffects.OOZING),
                () -> player.effects.remove(MobEffects.HUNGER), () -> { }};
        String[] looks = {"0.25,0.25,0.28", "0.45,0.65,0.15", "0.75,0.95,1.00", "0.35,0.80,0.30", "0.50,0.33,0.13", "0.55,0.38,0.38"};
        for (int i = 0; i < looks.length; i++) {
            assertTrue(fillLine(TestGame.frame(), "health_1").contains("color(" + looks[i] + ",1.00)"), looks[i]);
            lift[i].run();
        }
        // With no effects and food 7, the plain red look is used.
        player.getFoodData().foodLevel = 7;
        assertTrue(fillLine(TestGame.frame(), "health_1").contains("color(0.85,0.12,0.12,1.00)"));
        player.getFoodData().foodLevel = 6;
        // Food 6 still counts as low, which shows as this colour in the frame.
        assertTrue(TestGame.frame().contains("#FFC49898"), "food 6 is low");
    }

    @Test
    void absorptionScalesAgainstTheLargerCapAndMayHaveItsOwnGlobe() throws Exception {
        Player player = TestGame.start();
        player.absorption = 4;
        // Absorption fills against the larger cap: raising the absorption cap to 40 shrinks the
        // same 4 points from health_7 to health_8.
        assertTrue(fillLine(TestGame.frame(), "health_7").contains("color(1.00,0.80,0.25,1.00)"));
        player.maxAbsorption = 40;
        assertTrue(fillLine(TestGame.frame(), "health_8").contains("color(1.00,0.80,0.25,1.00)"));

        // With its own globe, absorption is drawn 52 pixels higher at 40,130 and no longer over
        // the health globe; it vanishes at zero absorption but is shown empty in the editor.
        GlobehudClient.config.separateAbsorptionGlobe = true;
        String frame = TestGame.frame();
        assertTrue(frame.contains("blit globehud:textures/gui/globes/health_8.png at 40,130"), frame);
        assertFalse(frame.contains("health_8.png at 40,182"), "no overlay beside its own globe");
        player.absorption = 0;
        assertFalse(TestGame.frame().contains("at 40,130"));
        MC.setScreen(new HudEditScreen());
        assertTrue(TestGame.frame().contains("health_empty.png at 40,130"), "shown in the editor");
    }

    @Test
    void rightClickResetsAndOnlyALeftDragOnAnElementMovesIt() throws Exception {
        Player player = TestGame.start();
        HudEditScreen editor = new HudEditScreen();
        MC.setScreen(editor);
        HudElement globe = GlobeHudApi.elements().get(0);
        GlobeHudApi.setRelative(globe, 0.25, -0.5);
        HudRect rect = GlobeHudApi.boundsOf(globe, MC, player, editor.width, editor.height);
        // Relative 0.25 and -0.5 on a 427 by 240 screen move the default 40,182 by 106.75 and
        // -120, giving 147 and 62 after rounding.
        assertEquals(new HudRect(147, 62, 48, 48), rect);

        // A right click on the element resets both offsets to zero, and the right-button drag
        // after it must not move it.
        editor.mouseClicked(rect.x() + 1, rect.y() + 1, 1);
        editor.mouseDragged(rect.x() + 50, rect.y() + 1, 1, 49, 0);
        assertEquals(0.0, GlobeHudApi.relativeX(globe));
        assertEquals(0.0, GlobeHudApi.relativeY(globe));
        HudRect reset = GlobeHudApi.boundsOf(globe, MC, player, editor.width, editor.height);
        // A middle click and release on the element, then a left press on empty space that returns
        // false and a drag from there, all leave the offset at zero.
        editor.mouseClicked(reset.x() + 1, reset.y() + 1, 2);
        editor.mouseReleased(reset.x() + 1, reset.y() + 1, 2);
        assertFalse(editor.mouseClicked(300, 230, 0), "nothing under the mouse");
        editor.mouseDragged(320, 230, 0, 20, 0);
        assertEquals(0.0, GlobeHudApi.relativeX(globe));
    }

    @Test
    void toggleGridPutsElementsThenSettingsThenAddonsInTwoColumns() throws Exception {
        TestGame.start();
        Screen editor = new HudEditScreen();
        MC.setScreen(editor);
        List<AbstractWidget> widgets = editor.children();
        // Four sliders come first, then the element toggles, then the settings toggles.
        assertEquals(List.of("Lightness: 100%", "Brightness: 100%", "Contrast: 100%", "Globe Scale: 300%",
                "Health Globe: ON", "Health Number: ON", "Absorption Number: ON",
                "Separate Absorption: OFF", "Animated Sheen: ON", "Globes Enabled: ON"),
                TestGame.labels(editor).subList(0, 10));
        // Toggles sit in two columns at x 58 and 218, in rows 24 pixels apart; index 7 ends the
        // row at 152 and index 8 starts the row at 176.
        AbstractWidget fourth = widgets.get(7);
        assertEquals(List.of(218, 152), List.of(fourth.getX(), fourth.getY()));
        AbstractWidget fifth = widgets.get(8);
        assertEquals(List.of(58, 176), List.of(fifth.getX(), fifth.getY()));
        // A click at the right end of the fourth slider's track (left edge 138, inset 4, track
        // 142) is expected to set globe scale 6.0.
        editor.mouseClicked(138 + 4 + 142, 101, 0);
        assertEquals(6.0f, GlobehudClient.config.globeScale);
    }

    @Test
    void onlyEscSavesTheEditorsChanges() throws Exception {
        TestGame.start();
        MC.setScreen(new HudEditScreen());
        // The toggle changes the live config at once, but the file keeps the old value until Esc.
        TestGame.click(MC.screen, "Globes Enabled");
        assertFalse(GlobehudClient.config.globes);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"globes\": true"));
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"globes\": false"));
    }
}
