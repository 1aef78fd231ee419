/*
 * Writes a server config with a coefficient of 1.5, deletes the client config and launches the
 * game with no optional mods. It then checks the registries, both config files, one listener on
 * each spell event, the player mixin and plain rings.
 */
package com.midadex.rpgmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.item.ItemInit;
import com.midadex.rpgmana.item.ManaTrinketItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.event.SpellEvents;

import org.junit.jupiter.api.Test;

/** The Fabric start registers the attributes, effect and items, reads both configs and hooks the spell events. */
class RpgmanaStartTest {

    @Test
    void fabricStartRegistersReadsConfigsAndHooksSpellEvents() throws Exception {
        Path server = Path.of("config", "rpgmana", "server.json5");
        Path client = Path.of("config", "rpgmana", "client.json5");
        Files.createDirectories(server.getParent());
        Files.writeString(server, "{ \"formula_cost_coefficient\": 1.5 }");
        Files.deleteIfExists(client);

        TestGame.launch("");

        // The attribute registry must hold exactly mana and then mana_cost, in that order.
        assertEquals(List.of(Rpgmana.id("mana"), Rpgmana.id("mana_cost")), List.copyOf(class_7923.field_41190.method_10235()));
        assertTrue(class_7923.field_41174.method_10235().contains(Rpgmana.id("meditate")));
        assertTrue(class_7923.field_41178.method_10235().containsAll(
                List.of(Rpgmana.id("mana"), Rpgmana.id("mana_ring"), Rpgmana.id("focus_ring"))));
        assertEquals(1.5f, Rpgmana.config.formula_cost_coefficient);
        // The server value is read from the file and kept there, and the missing client file is
        // written with noEXP true.
        assertTrue(Files.readString(server).contains("\"formula_cost_coefficient\": 1.5"));
        assertTrue(Files.readString(client).contains("\"noEXP\": true"));
        // Exactly one listener on each event means the start hooks each one once.
        assertEquals(1, SpellEvents.CASTING_ATTEMPT.POST.listeners.size());
        assertEquals(1, SpellEvents.COST_CONSUME.listeners.size());
        assertTrue(new Player() instanceof ManaInterface, "the player mixin is applied");
        assertEquals(ManaTrinketItem.class, ItemInit.MANA_RING.getClass(), "neither Trinkets nor Accessories: plain rings");
    }
}
