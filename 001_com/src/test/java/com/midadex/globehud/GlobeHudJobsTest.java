/*
 * Drives GlobeHUD end to end through the test host, one test per job: writing its config, drawing
 * globes in the HUD, hiding vanilla hearts, opening the editor by key, editing and saving, and
 * serving addons. Every test begins with TestGame.start, which loads the mod only on its first
 * call and afterwards resets the config, screen, GUI visibility, game mode and player, so the
 * tests do not depend on each other's order. Frames are compared as text lines from
 * TestGame.frame, so the assertions look for blit, text and vanilla layer lines.
 */
package com.midadex.globehud;

import static com.midadex.globehud.TestGame.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.GlobeRenderer;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.midadex.globehud.api.Sheens;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** One test for each thing GlobeHUD does, each through its NeoForge start. */
class GlobeHudJobsTest {

    @Test
    void startLoadsConfigRegistersElementsAndGivesTheConfigScreen() throws Exception {
        TestGame.start();
        // The first start writes comment lines into the file as well as values, so both are
        // checked.
        assertTrue(TestGame.configAtStart.contains("\"globes\": true"));
        assertTrue(TestGame.configAtStart.contains("// Globe render scale"));
        // The four built-in elements come first and in this order; an addon element follows them,
        // which is why the addon test reads index 4.
        assertEquals(List.of("globehud:health_globe", "globehud:absorption_globe", "globehud:health_text",
                "globehud:absorption_text"), GlobeHudApi.elements().stream().limit(4).map(e -> e.id.toString()).toList());
        Screen modList = new Screen(Component.literal("Mods")) {};
        MC.setScreen(modList);
        // Opened from a mod list, the config screen is the editor, and Esc goes back to that same
        // mod list object rather than to the game.
        ModLoader.openConfigScreen("globehud");
        assertInstanceOf(HudEditScreen.class, MC.screen);
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertSame(modList, MC.screen);
    }

    @Test
    void globeLayerDrawsHealthGlobeInItsLookAndNumbers() throws Exception {
        Player player = TestGame.start();
        // Health 7 with poison is expected to use the health_6 fill sprite at the default spot
        // 40,182, 48 pixels square, tinted with the poison look's colour; health and absorption
        // are also drawn as numbers.
        player.health = 7;
        player.absorption = 4;
        player.effects.put(MobEffects.POISON, 0);
        String frame = TestGame.frame();
        assertTrue(frame.contains("blit globehud:textures/gui/globes/health_6.png at 40,182 size 48x48 color(0.45,0.65,0.15,1.00)"), frame);
        assertTrue(frame.contains("text \"7\""));
        assertTrue(frame.contains("text \"4\""));
        assertTrue(frame.indexOf("health_6.png") < frame.indexOf("vanilla chat"), "globes are drawn below chat");

        // Hidden GUI, creative mode and globes switched off each remove every globehud line; each
        // is undone before the next, so only one applies at a time.
        MC.options.hideGui = true;
        assertFalse(TestGame.frame().contains("globehud:"));
        MC.options.hideGui = false;
        MC.gameMode.mode = MultiPlayerGameMode.Mode.CREATIVE;
        assertFalse(TestGame.frame().contains("globehud:"));
        MC.gameMode.mode = MultiPlayerGameMode.Mode.SURVIVAL;
        GlobehudClient.config.globes = false;
        assertFalse(TestGame.frame().contains("globehud:"));
    }

    @Test
    void vanillaHeartsHiddenOnlyWhileGlobesAndHealthGlobeAreOn() throws Exception {
        TestGame.start();
        assertFalse(TestGame.frame().contains("vanilla player_health"));
        // Turning off only the health globe element brings the vanilla hearts back while globes
        // stay on.
        GlobehudClient.config.elementEnabled.put("globehud:health_globe", false);
        assertTrue(TestGame.frame().contains("vanilla player_health"));
        // A fresh start re-enables the health globe, so the next check tests the globes switch on
        // its own.
        TestGame.start();
        GlobehudClient.config.globes = false;
        assertTrue(TestGame.frame().contains("vanilla player_health"));
    }

    @Test
    void editKeyOpensTheEditorOnlyInGameWithNoScreen() throws Exception {
        TestGame.start();
        // H opens the editor only when no screen is open and a player is present; the three cases
        // below cover both conditions.
        MC.pressKey(InputConstants.KEY_H);
        MC.tick();
        assertInstanceOf(HudEditScreen.class, MC.screen);

        Screen other = new Screen(Component.literal("Inventory")) {};
        MC.setScreen(other);
        MC.pressKey(InputConstants.KEY_H);
        MC.tick();
        assertSame(other, MC.screen);
        MC.setScreen(null);
        MC.tick();
        assertNull(MC.screen, "a press made with a screen open does not carry over");

        // With no player the key does nothing.
        MC.setPlayer(null);
        MC.pressKey(InputConstants.KEY_H);
        MC.tick();
        assertNull(MC.screen);
    }

    @Test
    void editorTunesTogglesDragsAndSavesOnEsc() throws Exception {
        Player player = TestGame.start();
        Screen editor = GlobeHudApi.createEditScreen(null);
        MC.setScreen(editor);
        // The lightness slider starts at width/2 - 75; a click three quarters along its 142-pixel
        // track, past a 4-pixel inset, is expected to set 150.
        editor.mouseClicked(editor.width / 2 - 75 + 4 + 0.75 * 142, 30, 0);
        assertEquals(150, GlobehudClient.config.globeLightness);
        assertTrue(TestGame.labels(editor).contains("Lightness: 150%"));
        TestGame.click(editor, "Animated Sheen");
        assertFalse(GlobehudClient.config.animatedSheen);

        HudElement globe = GlobeHudApi.elements().get(0);
        // Dragging 42.7 pixels right and 24 up on the 427 by 240 test screen should store 42.7/427
        // and -24/240 = -0.1 as screen fractions, while the drawn bounds move by the rounded 43
        // and -24.
        HudRect start = GlobeHudApi.boundsOf(globe, MC, player, editor.width, editor.height);
        editor.mouseClicked(start.x() + 5, start.y() + 5, 0);
        editor.mouseDragged(start.x() + 5 + 42.7, start.y() + 5 - 24, 0, 0, 0);
        editor.mouseReleased(0, 0, 0);
        assertEquals(42.7 / 427, GlobeHudApi.relativeX(globe), 1e-9);
        assertEquals(-0.1, GlobeHudApi.relativeY(globe), 1e-9);
        assertEquals(start.offset(43, -24), GlobeHudApi.boundsOf(globe, MC, player, editor.width, editor.height));

        // Opened with a null parent, the editor closes to no screen on Esc and writes the slider
        // value, the toggle and the moved offset to the file.
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertNull(MC.screen);
        String saved = Files.readString(TestGame.CONFIG);
        assertTrue(saved.contains("\"globeLightness\": 150"), saved);
        assertTrue(saved.contains("\"animatedSheen\": false"));
        assertTrue(saved.contains("\"globehud:health_globe\": -0.1"));
    }

    @Test
    void addonApiAddsElementsAndTogglesAndAnswersQueries() throws Exception {
        Player player = TestGame.start();
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("addon", "orb");
        AtomicBoolean flag = new AtomicBoolean();
        // TestGame.start resets only config fields, not registrations, so the block runs only
        // while the id is not yet enabled.
        if (!GlobeHudApi.isElementEnabled(id)) {
            GlobeHudApi.register(new HudElement(id, "Orb",
                    (client, p, w, h) -> new HudRect(w - GlobeHudApi.globeSize(), 0, GlobeHudApi.globeSize(), GlobeHudApi.globeSize()),
                    (context, client, p, rect, editMode) -> GlobeRenderer.drawGlobe(context, rect, 0.5f,
                            new float[]{0f, 0f, 1f}, new float[]{0f, 0f, 1f}, Sheens.METAL)));
            GlobeHudApi.registerEditorToggle("Orb Glow", flag::get, flag::set);
        }
        assertTrue(GlobeHudApi.isElementEnabled(id));
        assertTrue(GlobeHudApi.hudEnabled());
        assertEquals(48, GlobeHudApi.globeSize());
        // The orb's bounds put it at the right edge: 427 - 48 = 379, at the top.
        assertEquals(new HudRect(379, 0, 48, 48), GlobeHudApi.boundsOf(GlobeHudApi.elements().get(4), MC, player, 427, 240));
        // The orb's fill of 0.5 gives the health_5 sprite.
        assertTrue(TestGame.frame().contains("blit globehud:textures/gui/globes/health_5.png at 379,0"));

        Screen editor = GlobeHudApi.createEditScreen(null);
        MC.setScreen(editor);
        List<String> labels = TestGame.labels(editor);
        // Addon toggles come after every built-in button, so the orb's toggle is the last label.
        assertEquals("Orb Glow: OFF", labels.get(labels.size() - 1));
        TestGame.click(editor, "Orb Glow");
        assertTrue(flag.get());
        // The registered element also gets its own toggle, labelled with its name, and clicking it
        // disables the element.
        TestGame.click(editor, "Orb:");
        assertFalse(GlobeHudApi.isElementEnabled(id));
        // config() gives a config equal to the one GlobehudClient holds.
        assertEquals(GlobehudClient.config, GlobeHudApi.config());
    }
}
