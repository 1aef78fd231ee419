/*
 * Acts as the host for the GlobeHUD tests: the first start loads the mod the way NeoForge would,
 * with no config file present, and records the file it writes. Every start then restores defaults,
 * the screen, GUI visibility, game mode and player, so each test sees a fresh game. The helpers
 * turn a rendered frame into text and find or click editor buttons by label.
 */
package com.midadex.globehud;

import com.midadex.globehud.config.GlobeHudConfig;
import com.midadex.globehud.neoforge.GlobehudNeoForge;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

/** The host's part in the tests: GlobeHUD started once as NeoForge starts it, then a fresh game per test. */
final class TestGame {
    static final Minecraft MC = Minecraft.getInstance();
    static final Path CONFIG = Path.of("config", "globehud.json5");
    /** The config file as the first start wrote it, with no file before. */
    static String configAtStart;

    private TestGame() {}

    static Player start() throws Exception {
        // configAtStart also serves as the loaded flag, so the mod is loaded only once per JVM.
        if (configAtStart == null) {
            Files.deleteIfExists(CONFIG);
            ModLoader.loadClientMod(GlobehudNeoForge.class);
            configAtStart = Files.readString(CONFIG);
        }
        // Copying each public field from a fresh default config, rather than replacing the object,
        // keeps GlobehudClient.config the same instance that the mod and the tests hold.
        GlobeHudConfig defaults = new GlobeHudConfig();
        for (Field field : GlobeHudConfig.class.getFields()) {
            field.set(GlobehudClient.config, field.get(defaults));
        }
        MC.setScreen(null);
        MC.options.hideGui = false;
        MC.gameMode.mode = MultiPlayerGameMode.Mode.SURVIVAL;
        Player player = new Player();
        MC.setPlayer(player);
        return player;
    }

    static String frame() {
        return String.join("\n", MC.renderFrame(0, 0));
    }

    static List<String> labels(Screen screen) {
        return screen.children().stream().map(widget -> widget.getMessage().getString()).collect(Collectors.toList());
    }

    /**
     * Uses the first widget whose label starts with the prefix and throws when none does; the
     * left-button click lands one pixel inside its top-left corner.
     */
    static void click(Screen screen, String labelStart) {
        AbstractWidget widget = screen.children().stream()
                .filter(w -> w.getMessage().getString().startsWith(labelStart)).findFirst().orElseThrow();
        screen.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0);
    }
}
