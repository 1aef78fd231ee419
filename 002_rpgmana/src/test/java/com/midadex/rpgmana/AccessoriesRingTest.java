/*
 * Starts the game with only Accessories installed and checks three things. The rings become
 * Accessories items. Equipping the focus ring changes the mana cost attribute only while it is
 * worn. Only the focus ring carries the unique-rings tooltip. The tooltip helper comes from
 * RingsAndConfigScreensTest.
 */
package com.midadex.rpgmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.compat.accessories.RingAccessoryItem;
import com.midadex.rpgmana.item.ItemInit;

import io.wispforest.accessories.api.AccessoryItem;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/** The rings with only Accessories installed. */
class AccessoriesRingTest {

    @Test
    void accessoriesRingAddsItsModifierWhileWornAndUniqueRingSaysSo() throws Exception {
        TestGame.start("accessories");
        assertInstanceOf(RingAccessoryItem.class, ItemInit.MANA_RING);
        Player player = TestGame.player(100);
        class_1799 ring = new class_1799(ItemInit.FOCUS_RING, 1);
        AccessoryItem.equip(player, ring, true);
        // Worn, the focus ring takes the cost attribute from 100.0 to 80.0; unequipped, it goes
        // back to 100.0, and max mana stays at 100 throughout.
        assertEquals(80.0, player.method_45325(Rpgmana.MANA_COST_ATTRIBUTE));
        AccessoryItem.equip(player, ring, false);
        assertEquals(100.0, player.method_45325(Rpgmana.MANA_COST_ATTRIBUTE));
        assertEquals(List.of("rpgmana.uniquerings"), RingsAndConfigScreensTest.tooltip(ItemInit.FOCUS_RING));
        assertEquals(List.of(), RingsAndConfigScreensTest.tooltip(ItemInit.MANA_RING));
        assertEquals(100f, ((ManaInterface) player).getMaxMana());
    }
}
