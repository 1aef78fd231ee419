package com.midadex.examples;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.neoforge.GlobehudNeoForge;
import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.client.ManaElements;
import com.midadex.rpgmana.internals.ManaCosts;
import com.midadex.rpgmana.item.ItemInit;

import dev.emi.trinkets.api.TrinketItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.KnotClassLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.spell_engine.api.effect.CustomModelStatusEffect;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.casting.SpellCast;

/**
 * One game with both mods: RPG Mana started by the Fabric stand-in (mixins, main and client entry points),
 * GlobeHUD by its NeoForge start. Prints what RPG Mana registered, its config files, two spells cast with
 * mana and with runes, and the HUD in several states. Argument: the stand-in mods installed
 * (default "trinkets,modmenu,configured"). Run with the JVM options of the README.
 */
public final class RpgmanaExample {
    /**
     * Fetched once when the class initializes, and shared by main and hud.
     */
    private static final class_310 MC = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        // Set before anything starts, so the mod ids are in place for FabricLoader.isModLoaded,
        // which reads this comma-separated property on every call.
        System.setProperty("fabric.mods", args.length > 0 ? args[0] : "trinkets,modmenu,configured");
        KnotClassLoader.launchClient();
        ModLoader.loadClientMod(GlobehudNeoForge.class);

        System.out.println("Registered by RPG Mana:");
        // Unlike the effects and items lines, this prints every id in that registry, not only
        // those in the rpgmana namespace.
        System.out.println("  attributes " + class_7923.field_41190.method_10235());
        System.out.println("  effects    " + class_7923.field_41174.method_10235().stream().filter(id -> id.getNamespace().equals("rpgmana")).toList());
        // Each rpgmana item id is looked up again to show the simple class name of the object
        // registered under it.
        System.out.println("  items      " + class_7923.field_41178.method_10235().stream().filter(id -> id.getNamespace().equals("rpgmana"))
                .map(id -> id + " (" + class_7923.field_41178.method_10223(id).getClass().getSimpleName() + ")").toList());
        // Paths are sorted so the order does not depend on the file system. The try closes the
        // directory stream, and Files.list throws if config/rpgmana is missing.
        try (Stream<Path> files = Files.list(Path.of("config", "rpgmana"))) {
            for (Path file : files.sorted().toList()) System.out.println("\n" + file + ":\n" + Files.readString(file));
        }

        class_1792 arcaneStone = rune("runes:arcane_stone");
        class_1792 frostStone = rune("runes:frost_stone");
        Player player = new Player();
        MC.setPlayer(player);
        // One stack of each stone is added, so the cast lines can show whether a rune was taken.
        player.inventory.add(new class_1799(arcaneStone, 1));
        player.inventory.add(new class_1799(frostStone, 1));
        // The cast needs Player to implement ManaInterface at run time; otherwise it throws
        // ClassCastException.
        ManaInterface mana = (ManaInterface) player;
        cast(player, SpellRegistry.load(class_2960.method_60655("example", "arcane_bolt")));
        cast(player, SpellRegistry.load(class_2960.method_60655("example", "frost_nova")));
        // spendMana is used here as adding its argument: passing minus the current pool leaves 0,
        // so the next cast starts with no mana.
        mana.spendMana(-mana.getMana());
        // Unlike the first two casts, this one fetches the spell as a holder from the world's
        // registry, not through SpellRegistry.load.
        cast(player, SpellRegistry.from(player.world).getHolder(class_2960.method_60655("example", "arcane_bolt")));

        // With spendMana adding its argument, this sets the pool to exactly 60: from 0 it adds 60.
        mana.spendMana(60 - mana.getMana());
        hud("60 of 100 mana");
        player.effects.put(Rpgmana.MEDITATE, 2);
        hud("meditating");
        // The model buffer records what renderEffects draws in its drawn list, and that list is
        // printed straight after.
        class_4597 models = new class_4597();
        CustomModelStatusEffect.renderEffects(player, 0f, new class_4587(), models, 0xF000F0);
        models.drawn.forEach(line -> System.out.println("  " + line));
        // Effects are cleared so that later frames no longer show meditation.
        player.effects.clear();
        // From 60, adding -80 leaves -20; adding 80 two lines on brings the pool back to 60.
        mana.spendMana(-80);
        hud("-20 mana");
        mana.spendMana(80);
        // orElseThrow throws if the mana globe was never registered with GlobeHUD.
        GlobeHudApi.setEnabled(GlobeHudApi.elements().stream().filter(e -> e.id.equals(ManaElements.MANA_GLOBE)).findFirst().orElseThrow(), false);
        hud("Mana Globe off in GlobeHUD's editor");
        // These fields are set directly on the live config object and are not saved to disk.
        Rpgmana.clientConfig.alt = true;
        Rpgmana.clientConfig.noEXP = true;
        hud("Legacy Bead Style and Hide EXP Bar on");

        // The ring block runs only when the registered ring is a TrinketItem; otherwise nothing is
        // printed.
        if (ItemInit.MANA_RING instanceof TrinketItem) {
            // Ring slot 0 is worn, with on set to true; equip adds each modifier from getModifiers
            // to the player's attributes.
            TrinketItem.equip(player, new class_1799(ItemInit.MANA_RING, 1), 0, true);
            System.out.println("\nWearing the mana ring (Trinkets): max mana " + mana.getMaxMana());
        }
    }

    /**
     * Registers a fresh item with default settings under an id parsed from "namespace:path" form,
     * and returns the registered item.
     */
    private static class_1792 rune(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_12829(id), new class_1792(new class_1792.class_1793()));
    }

    /**
     * Prints the resolved price first, then attempts the cast. The spell is performed, with the
     * RELEASE action, only when the attempt succeeds.
     */
    private static void cast(Player player, class_6880<Spell> spell) {
        ManaInterface mana = (ManaInterface) player;
        float before = mana.getMana();
        System.out.printf("%nCasting %s: price %.1f mana, mana before %.1f%n", spell, ManaCosts.resolveCost(player, spell.comp_349()), before);
        // The holder's registered name is parsed back into an id, because attemptCasting takes an
        // id, not the holder.
        SpellCast.Attempt attempt = SpellHelper.attemptCasting(player, player.mainHand, class_2960.method_12829(spell.method_55840()));
        if (attempt.isSuccess()) SpellHelper.performSpell(player.world, player, spell, null, SpellCast.Action.RELEASE, 1);
        // The inventory is printed to show whether a stone was used up.
        System.out.printf("  %s, mana after %.1f, runes %s%n", attempt.isSuccess() ? "cast" : "failed", mana.getMana(), player.inventory);
    }

    /** One frame's draw calls, without the sheens' animated overlays. */
    private static void hud(String title) {
        // A call is kept only if it ends in ",1.00)" and, as a whole string, starts with blit,
        // text, vanilla, or a fill of #FF3C64FF or #FF1A1A40. A fill of either colour ending
        // ",0.40)" is dropped, and so is a fill of any other colour.
        List<String> calls = MC.renderFrame(0, 0).stream()
                .filter(call -> call.endsWith(",1.00)") && call.matches("(blit|text|vanilla|fill \\d+,\\d+ to \\d+,\\d+ #FF(3C64FF|1A1A40)).*"))
                .toList();
        System.out.println("\nFrame, " + title + ":");
        calls.forEach(call -> System.out.println("  " + call));
    }
}
