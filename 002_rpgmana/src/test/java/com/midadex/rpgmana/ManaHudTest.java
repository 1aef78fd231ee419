/*
 * Renders HUD frames through TestGame's client as lines of text and searches them. It checks the
 * mana globe drawn by GlobeHUD and RPG Mana's own bar, which appears when the globe is not shown.
 * It also checks the EXP bar rule and the storm models drawn for the meditate effect. The class
 * shares one game, so reset restores the GlobeHUD switches, the client config and the screen
 * before every test. The mana globe element is looked up once after start.
 */
package com.midadex.rpgmana;

import static com.midadex.rpgmana.TestGame.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.globehud.GlobehudClient;
import com.midadex.globehud.HudEditScreen;
import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.HudElement;
import com.midadex.rpgmana.client.InGameHud;
import com.midadex.rpgmana.client.ManaElements;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.effect.CustomModelStatusEffect;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mana globe through GlobeHUD, RPG Mana's own bar and the EXP bar, the storm effect. */
class ManaHudTest {
    private static HudElement manaGlobe;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("");
        // If GlobeHUD has no element with the mana globe id, every test fails at start.
        manaGlobe = GlobeHudApi.elements().stream().filter(e -> e.id.equals(ManaElements.MANA_GLOBE)).findFirst().orElseThrow();
    }

    @BeforeEach
    void reset() {
        GlobehudClient.config.globes = true;
        GlobeHudApi.setEnabled(manaGlobe, true);
        Rpgmana.clientConfig.alt = false;
        Rpgmana.clientConfig.noEXP = false;
        MC.setScreen(null);
    }

    /**
     * Each draw call of a frame rendered at 0,0 is one line, so a test can search for one call or
     * count lines.
     */
    private static String frame() {
        return String.join("\n", MC.renderFrame(0, 0));
    }

    @Test
    void manaGlobeAndNumberDrawnThroughGlobeHud() throws Exception {
        Player player = TestGame.player(60);
        String frame = frame();
        assertTrue(frame.contains("blit globehud:textures/gui/globes/health_4.png at 339,182 size 48x48 color(0.25,0.45,1.00,1.00)"), frame);
        assertTrue(frame.contains("text \"60\" at 402,202 #FF5C7CFF"));
        // With meditate active, the globe keeps its texture and place but takes another color, and
        // the number takes another text color.
        player.effects.put(Rpgmana.MEDITATE, 0);
        frame = frame();
        assertTrue(frame.contains("health_4.png at 339,182 size 48x48 color(0.55,0.25,0.90,1.00)"), "arcane look");
        assertTrue(frame.contains("text \"60\" at 402,202 #FFB388FF"));
        // Negative mana switches the globe texture from health_4 to health_7.
        TestGame.player(-20);
        assertTrue(frame().contains("health_7.png at 339,182 size 48x48 color(0.45,0.20,0.55,1.00)"), "negative mana");

        MC.setScreen(new HudEditScreen());
        List<String> labels = MC.screen.children().stream().map(w -> w.getMessage().getString()).toList();
        assertTrue(labels.containsAll(List.of("Mana Globe: ON", "Mana Number: ON")));
        // RPG Mana's two toggles come last in the edit screen, so the last widget is Hide EXP Bar.
        // A click one pixel inside it flips noEXP and writes client.json5 right away.
        assertEquals(List.of("Legacy Bead Style: OFF", "Hide EXP Bar: OFF"), labels.subList(labels.size() - 2, labels.size()));
        AbstractWidget hideExp = MC.screen.children().get(labels.size() - 1);
        MC.screen.mouseClicked(hideExp.getX() + 1, hideExp.getY() + 1, 0);
        assertTrue(Rpgmana.clientConfig.noEXP);
        assertTrue(Files.readString(Path.of("config", "rpgmana", "client.json5")).contains("\"noEXP\": true"), "saved at once");
    }

    @Test
    void ownBarWhenGlobeHudDoesNotShowTheManaGlobeAndTheExpBarRule() {
        TestGame.player(60);
        String frame = frame();
        // #FF3C64FF is the fill color of the own bar, so its absence shows the bar is not drawn
        // while the globe is.
        assertFalse(frame.contains("#FF3C64FF"));
        assertTrue(frame.contains("vanilla experience_bar"));
        GlobeHudApi.setEnabled(manaGlobe, false);
        frame = frame();
        assertTrue(frame.contains("fill 122,204 to 231,209 #FF3C64FF"), frame);
        assertTrue(frame.indexOf("#FF3C64FF") < frame.indexOf("vanilla chat"), "drawn at the head of the chat layer");
        Rpgmana.clientConfig.alt = true;
        // The legacy style draws one fill per lit bead, so counting lines in that color counts lit
        // beads.
        assertEquals(6, frame().lines().filter(line -> line.contains("#FF3C64FF")).count(), "six beads of ten lit");
        Rpgmana.clientConfig.noEXP = true;
        assertFalse(frame().contains("vanilla experience_bar"));
    }

    @Test
    void barReplacesTheGlobeWhenGlobesAreOffAndOnlyPlayersWithManaHaveEither() {
        Player player = TestGame.player(60);
        assertTrue(ManaElements.hasMana(player));
        assertFalse(ManaElements.hasMana(null));
        GlobehudClient.config.globes = false;
        assertFalse(InGameHud.manaGlobeShown());
        assertTrue(frame().contains("#FF3C64FF"));

        Rpgmana.clientConfig.noEXP = true;
        assertTrue(InGameHud.shouldSuppressExpBar());
        // The -99.5 modifier takes max mana below 1. hasMana then fails, and EXP bar suppression
        // lifts even with noEXP on.
        player.method_5996(Rpgmana.MANA_ATTRIBUTE).addTransientModifier(new class_1322(Rpgmana.id("drain"), -99.5, class_1322.class_1323.field_6328));
        assertFalse(ManaElements.hasMana(player), "under 1 max mana");
        assertFalse(InGameHud.shouldSuppressExpBar());
        assertFalse(frame().contains("#FF3C64FF"));
        GlobehudClient.config.globes = true;
        // A player without mana gets neither the bar nor the globe's mana texture. With no client
        // player, the EXP bar is not suppressed.
        assertFalse(frame().contains("rpgmana:textures/item/mana.png"));
        MC.setPlayer(null);
        assertFalse(InGameHud.shouldSuppressExpBar());
    }

    @Test
    void meditationDrawsOrbitingStormModels() {
        Player player = TestGame.player(100);
        player.effects.put(Rpgmana.MEDITATE, 0);
        class_4597 consumers = new class_4597();
        // The number of orbiting storm models is the meditate amplifier plus one. At amplifier 2,
        // the second and third models sit at yaw 300 and 60, 120 degrees apart.
        CustomModelStatusEffect.renderEffects(player, 0f, new class_4587(), consumers, 0xF000F0);
        assertEquals(1, consumers.drawn.size());
        assertTrue(consumers.drawn.get(0).matches("model rpgmana:projectile/manastorm yaw 180.0 offset \\(-?0.00, 0.65, 0.60\\) layer .*"), consumers.drawn.get(0));
        player.effects.put(Rpgmana.MEDITATE, 2);
        consumers.drawn.clear();
        CustomModelStatusEffect.renderEffects(player, 0f, new class_4587(), consumers, 0xF000F0);
        assertEquals(3, consumers.drawn.size());
        assertTrue(consumers.drawn.get(1).contains("yaw 300.0") && consumers.drawn.get(2).contains("yaw 60.0"), consumers.drawn.toString());
    }
}
