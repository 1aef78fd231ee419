/*
 * Drives both mods through shared static state: the Minecraft singleton holds the player and the
 * open screen, and GlobeHudApi reports element bounds against them. The drag target comes from the
 * globe's live bounds, not fixed coordinates, so the clicks land on it wherever the config first
 * places it. Each frame is printed as its list of recorded draw-call strings.
 */
package com.midadex.examples;

import com.midadex.globehud.HealthElements;
import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.api.HudElement;
import com.midadex.globehud.api.HudRect;
import com.midadex.globehud.neoforge.GlobehudNeoForge;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

/**
 * The host's part for GlobeHUD: starts it as NeoForge does, puts a player in the stand-in game, renders a
 * frame, opens the editor with H, drags the health globe, turns on Separate Absorption, saves with Esc.
 * Arguments: health (7), absorption (4), effect (poison, wither, oozing, hunger or none).
 */
public final class GlobehudExample {
    /**
     * Arguments that are not numbers make Float.parseFloat throw NumberFormatException. An effect
     * name outside the four keys gets null from Map.get, and that null is what goes into
     * player.effects.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadClientMod(GlobehudNeoForge.class);
        Minecraft minecraft = Minecraft.getInstance();
        Player player = new Player();
        player.health = args.length > 0 ? Float.parseFloat(args[0]) : 7f;
        player.absorption = args.length > 1 ? Float.parseFloat(args[1]) : 4f;
        String effect = args.length > 2 ? args[2] : "poison";
        if (!effect.equals("none")) {
            player.effects.put(Map.of("poison", MobEffects.POISON, "wither", MobEffects.WITHER,
                    "oozing", MobEffects.OOZING, "hunger", MobEffects.HUNGER).get(effect), 0);
        }
        // The player is set before the first renderFrame, so that frame and the later boundsOf
        // calls measure this player's health.
        minecraft.setPlayer(player);
        System.out.printf("Player: health %.1f of %.1f, absorption %.1f, effect %s%n",
                player.health, player.maxHealth, player.absorption, effect);
        print("Frame", minecraft.renderFrame(0, 0));

        // The screen is read only after tick, so the key press gets a tick to be handled before
        // the editor is looked up.
        minecraft.pressKey(InputConstants.KEY_H);
        minecraft.tick();
        Screen editor = minecraft.screen;
        System.out.println("\nAfter H and a tick, the open screen: " + editor.getClass().getSimpleName());
        // orElseThrow throws NoSuchElementException if no element has the health globe's id.
        HudElement globe = GlobeHudApi.elements().stream()
                .filter(element -> element.id.equals(HealthElements.HEALTH_GLOBE)).findFirst().orElseThrow();
        // The bounds are taken against the editor's width and height, so they share the coordinate
        // space of the mouse events sent to it.
        HudRect rect = GlobeHudApi.boundsOf(globe, minecraft, player, editor.width, editor.height);
        // The press lands on the rectangle's centre, using integer division: x 10 and width 81
        // give 10 + 40 = 50.
        int x = rect.x() + rect.w() / 2;
        int y = rect.y() + rect.h() / 2;
        editor.mouseClicked(x, y, 0);
        // Press, drag, then release, in that order. The drag gets both its end point and the
        // deltas 43 and -24; a negative y moves up.
        editor.mouseDragged(x + 43, y - 24, 0, 43, -24);
        editor.mouseReleased(x + 43, y - 24, 0);
        System.out.println("Dragged the health globe 43 px right and 24 px up: now at "
                + GlobeHudApi.boundsOf(globe, minecraft, player, editor.width, editor.height));
        // The label is matched by its prefix, since the text after "Separate Absorption" changes
        // with the setting.
        AbstractWidget toggle = editor.children().stream()
                .filter(widget -> widget.getMessage().getString().startsWith("Separate Absorption")).findFirst().orElseThrow();
        // The click goes one pixel inside the widget's top-left corner, so it falls within its
        // bounds.
        editor.mouseClicked(toggle.getX() + 1, toggle.getY() + 1, 0);
        System.out.println("Clicked the toggle, now \"" + toggle.getMessage().getString() + "\"");
        // The editor frame gets the drag's end point, the same coordinates as the release.
        print("Editor frame", minecraft.renderFrame(x + 43, y - 24));

        minecraft.pressKey(InputConstants.KEY_ESCAPE);
        // When no screen is open, string concatenation prints "null".
        System.out.println("\nAfter Esc, the open screen: " + minecraft.screen);
        print("Frame", minecraft.renderFrame(0, 0));
        // Files.readString throws if Esc left no config/globehud.json5; main passes that on.
        System.out.println("\nconfig/globehud.json5:\n" + Files.readString(Path.of("config", "globehud.json5")));
    }

    /**
     * The header shows the number of draw calls, then each call on its own indented line.
     */
    static void print(String title, List<String> calls) {
        System.out.println("\n" + title + " (" + calls.size() + " draw calls):");
        calls.forEach(call -> System.out.println("  " + call));
    }
}
