/*
 * Runs spell casts through Spell Engine's SpellHelper on players from TestGame, with mana paying
 * in place of rune costs. The start registers a rune item, an arrow item and test:bolt, a damage
 * spell whose cost names the rune and whose formula price is 45. cast performs the spell only
 * after a successful attempt. Tests that change the shared config undo the change at their end.
 */
package com.midadex.rpgmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.internals.ManaCosts;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.casting.SpellCast;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Player mana, spell prices, casting and paying rune spells with mana, through the Fabric start. */
class ManaJobsTest {
    /**
     * Range 10 with spell power 1 damage and no knockback gives a formula price of 50 x 0.9 = 45.
     */
    private static final String DAMAGE = "\"range\": 10, \"impacts\": [{\"action\": {\"damage\": {\"spell_power_coefficient\": 1, \"knockback\": 0}}}]";
    private static class_1792 rune;
    private static class_6880<Spell> bolt;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("");
        rune = TestGame.item("runes:arcane_stone");
        // The arrow item exists for the shot spell in the last test.
        TestGame.item("minecraft:arrow");
        bolt = TestGame.spell("test:bolt", "{\"cost\": {\"item\": {\"id\": \"runes:arcane_stone\"}}, " + DAMAGE + "}");
    }

    private static float mana(Player player) {
        return ((ManaInterface) player).getMana();
    }

    private static SpellCast.Attempt cast(Player player, class_6880<Spell> spell) {
        SpellCast.Attempt attempt = SpellHelper.attemptCasting(player, player.mainHand, class_2960.method_12829(spell.method_55840()));
        if (attempt.isSuccess()) SpellHelper.performSpell(player.world, player, spell, null, SpellCast.Action.RELEASE, 1);
        return attempt;
    }

    @Test
    void playerManaStartsFullAtTheAttributeValue() {
        Player player = new Player();
        assertEquals(100f, mana(player));
        assertEquals(100f, ((ManaInterface) player).getMaxMana());
        // A 50 modifier on the mana attribute raises max mana to 150, so max mana follows the
        // attribute.
        player.method_5996(Rpgmana.MANA_ATTRIBUTE).addTransientModifier(new class_1322(Rpgmana.id("test"), 50, class_1322.class_1323.field_6328));
        assertEquals(150f, ((ManaInterface) player).getMaxMana());
    }

    @Test
    void priceIsTheConfigsThenTheSpellsOwnThenTheFormula() {
        Player player = TestGame.player(100);
        // A price in config.spells wins, then the spell's own mana_cost when calculate_mana_cost
        // is false, then the formula. Bolt has neither, so it gets 45.
        assertEquals(45f, ManaCosts.resolveCost(player, bolt.comp_349()), 1e-4);
        Spell manual = TestGame.spell("test:manual", "{\"cost\": {\"calculate_mana_cost\": false, \"mana_cost\": 30}, " + DAMAGE + "}").comp_349();
        assertEquals(30f, ManaCosts.resolveCost(player, manual));
        Rpgmana.config.spells.put("test:manual", 12f);
        assertEquals(12f, ManaCosts.resolveCost(player, manual));
        // Clearing the map keeps the override out of later tests in the shared game.
        Rpgmana.config.spells.clear();
    }

    @Test
    void manaPaysARuneSpellAndTheRuneStays() {
        Player player = TestGame.player(100);
        player.inventory.add(new class_1799(rune, 1));
        assertTrue(cast(player, bolt).isSuccess());
        // 100 - 45 = 55, and the rune stack keeps its one item.
        assertEquals(55f, mana(player), 1e-4);
        assertEquals(1, player.inventory.get(0).getCount());

        Player dear = TestGame.player(100);
        dear.method_5996(Rpgmana.MANA_COST_ATTRIBUTE).addTransientModifier(new class_1322(Rpgmana.id("test"), 50, class_1322.class_1323.field_6328));
        assertTrue(cast(dear, bolt).isSuccess(), "no rune needed");
        // A 50 modifier on the cost attribute makes each cast 45 x 1.5 = 67.5, so two casts leave
        // 100 - 135 = -35.
        assertEquals(100 - 45 * 1.5f, mana(dear), 1e-4);
        assertTrue(cast(dear, bolt).isSuccess());
        assertEquals(100 - 2 * 45 * 1.5f, mana(dear), 1e-4, "mana may go below zero");
    }

    @Test
    void withoutManaTheRuneIsNeededAndTaken() {
        // At 0 mana the rune cost applies. The attempt fails naming the rune, and with one rune
        // the cast uses it up and leaves mana at 0.
        Player player = TestGame.player(0);
        SpellCast.Attempt attempt = cast(player, bolt);
        assertFalse(attempt.isSuccess());
        assertSame(rune, attempt.missingItem());
        player.inventory.add(new class_1799(rune, 1));
        assertTrue(cast(player, bolt).isSuccess());
        assertEquals(0, player.inventory.get(0).getCount());
        assertEquals(0f, mana(player));
    }

    @Test
    void bowsBlacklistedSpellsAndArrowCostsTakeTheNormalCheck() {
        Player archer = TestGame.player(100);
        archer.mainHand = new class_1799(new class_1811(new class_1792.class_1793()), 1);
        // With a bow in the main hand the rune check stays, and this player has no rune, so the
        // cast fails even at full mana.
        assertFalse(cast(archer, bolt).isSuccess());

        // The regex matches test:bolt, so a blacklisted spell also needs its rune.
        Rpgmana.config.blacklist_spell_casting_regex = "^test:b";
        assertFalse(cast(TestGame.player(100), bolt).isSuccess());
        Rpgmana.config.blacklist_spell_casting_regex = "";

        class_6880<Spell> shot = TestGame.spell("test:shot", "{\"cost\": {\"item\": {\"id\": \"minecraft:arrow\"}}, " + DAMAGE + "}");
        Player player = TestGame.player(100);
        // An arrow cost is not paid with mana: the shot fails without an arrow and mana stays at
        // 100.
        assertFalse(cast(player, shot).isSuccess());
        assertEquals(100f, mana(player));
    }
}
