package com.midadex.rpgmana;

import com.google.gson.Gson;
import com.midadex.globehud.neoforge.GlobehudNeoForge;
import com.midadex.rpgmana.api.ManaInterface;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.KnotClassLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.neoforged.fml.ModLoader;

/** The host's part in the tests: one game a test class (its own JVM), started as the rpgmana example does. */
final class TestGame {
    static final class_310 MC = class_310.method_1551();
    private static boolean started;

    private TestGame() {}

    /** A game started with no config files from an earlier one. */
    static void start(String installedMods) throws IOException {
        if (started) return;
        for (String name : new String[] {"server.json5", "client.json5"}) {
            Files.deleteIfExists(Path.of("config", "rpgmana", name));
        }
        launch(installedMods);
    }

    /** RPG Mana through the Fabric launcher (mixins applied, main and client entry points), then GlobeHUD. */
    static void launch(String installedMods) {
        started = true;
        System.setProperty("fabric.mods", installedMods);
        KnotClassLoader.launchClient();
        ModLoader.loadClientMod(GlobehudNeoForge.class);
    }

    /** A new player, made the client player, with the given mana. */
    static Player player(float mana) {
        Player player = new Player();
        ((ManaInterface) player).spendMana(mana - ((ManaInterface) player).getMana());
        MC.setPlayer(player);
        return player;
    }

    /** A spell as a data pack's JSON gives it, registered under the id. */
    static class_6880<Spell> spell(String id, String json) {
        return class_2378.method_47985(SpellRegistry.from(null), class_2960.method_12829(id), new Gson().fromJson(json, Spell.class));
    }

    /** Another mod's item, registered under the id. */
    static class_1792 item(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_12829(id), new class_1792(new class_1792.class_1793()));
    }
}
