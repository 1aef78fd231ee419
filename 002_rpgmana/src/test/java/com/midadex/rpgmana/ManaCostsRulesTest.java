/*
 * Prices spell JSON through ManaCosts.formulaCost, one rule per assertion. The rules are delivery,
 * target and range multipliers, coverage and persistence tiers, utility and status effect costs,
 * and projectile count and impact chance. Each case writes a fragment with single quotes, which
 * are turned into double quotes before Gson reads it, so only the fields under test differ from
 * the base spell. The start puts a price of 7 for test:custom into the live config, and the status
 * effect test depends on it.
 */
package com.midadex.rpgmana;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.midadex.rpgmana.internals.ManaCosts;

import net.spell_engine.api.spell.Spell;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The formula's rules, each branch once. The base spell deals 1.0 x spell power at range 20: 5 hearts,
 * so 10 x 5 = 50 before the multipliers and the utility costs.
 */
class ManaCostsRulesTest {
    /**
     * Knockback 0 keeps any knockback cost out of the base price; knockback 1 adds 5 in the
     * utility test.
     */
    private static final String DAMAGE = "'damage': {'spell_power_coefficient': 1, 'knockback': 0}";

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("");
        Rpgmana.config.utility_effect_costs.put("test:custom", 7f);
    }

    /** The price of the base spell with these top-level fields and these extra fields in its impact's action. */
    private static void price(float expected, String fields, String action) {
        // A non-empty fields string must end with a comma and action must start with one, since
        // both are spliced into the JSON as given.
        price(expected, "{'range': 20, " + fields + " 'impacts': [{'action': {" + DAMAGE + action + "}}]}");
    }

    private static void price(float expected, String json) {
        // The JSON doubles as the failure message, so a failing case shows which spell it priced;
        // prices match to within 0.001.
        assertEquals(expected, ManaCosts.formulaCost(new Gson().fromJson(json.replace('\'', '"'), Spell.class)), 1e-3, json);
    }

    @Test
    void deliveryThenTargetThenRange() {
        price(50, "", "");
        price(50, "'deliver': {'type': 'PROJECTILE', 'projectile': {'projectile': {}}},", "");
        price(62.5f, "'deliver': {'type': 'PROJECTILE', 'projectile': {'projectile': {'homing_angles': [3]}}},", "");
        price(57.5f, "'deliver': {'type': 'METEOR'},", "");
        price(37.5f, "'deliver': {'type': 'MELEE'},", "");
        price(57.5f, "'deliver': {'type': 'PROJECTILE'}, 'target': {'type': 'BEAM'},", "");
        price(37.5f, "'target': {'type': 'CASTER'},", "");
        // 50 x 0.9 x 2.2 = 99 for the 90 degree area.
        price(50 * 0.9f * 2.2f, "'target': {'type': 'AREA', 'area': {'angle_degrees': 90}},", "");
        // 50 x 0.75 x 1.25 = 46.875.
        price(50 * 0.75f * 1.25f, "'target': {'type': 'AREA', 'area': {'angle_degrees': 360, 'horizontal_range_multiplier': 0.1}},", "");
        // Range alone changes the price against 50 at range 20: 5 gives 37.5 (x 0.75), 10 gives 45
        // (x 0.9), and 32 gives 57.5 (x 1.15).
        price(37.5f, "'range': 5,", "");
        price(45, "'range': 10,", "");
        price(57.5f, "'range': 32,", "");
    }

    @Test
    void coverageTiersFromTheLargestRadius() {
        price(62.5f, "'area_impact': {'radius': 2},", "");
        price(75, "'area_impact': {'radius': 4},", "");
        // The tier follows the largest radius among the area impact and the clouds, so radii 6 and
        // 1 price at 90 while 1 and 6.5 price at 110.
        price(90, "'area_impact': {'radius': 6}, 'deliver': {'clouds': [{'volume': {'radius': 1}}]},", "");
        price(110, "'area_impact': {'radius': 1}, 'deliver': {'clouds': [{'volume': {'radius': 6.5}}]},", "");
        price(50 * 0.75f * 1.5f, "'range': 4, 'target': {'type': 'AREA', 'area': {'horizontal_range_multiplier': 0}},", "");
    }

    @Test
    void persistenceTiersFromTheLongestLifetime() {
        price(60, "'deliver': {'clouds': [{'time_to_live_seconds': 3}]},", "");
        price(70, "'deliver': {'clouds': [{'time_to_live_seconds': 1}, {'time_to_live_seconds': 10}]},", "");
        price(90, "'deliver': {'clouds': [{'time_to_live_seconds': 20}]},", "");
        price(100, "'deliver': {'clouds': [{'time_to_live_seconds': 31}]},", "");
        // Spawns and summons each multiply and then add a flat 25: 50 x 1.4 + 25 = 95 and 50 x 1.8
        // + 25 = 115.
        price(50 * 1.4f + 25, "", ", 'spawns': [{'time_to_live_seconds': 5}]");
        price(50 * 1.8f + 25, "", ", 'summon': {}");
    }

    @Test
    void utilityCostsAddUp() {
        price(55, "", ", 'fire': {}");
        price(55, "", ", 'damage': {'spell_power_coefficient': 1, 'knockback': 1}");
        price(75, "", ", 'immunity': {}");
        price(65, "", ", 'teleport': {'mode': 'FORWARD'}");
        price(65, "", ", 'teleport': {'mode': 'FORWARD', 'forward': {'distance': 16}}");
        price(80, "", ", 'teleport': {'mode': 'FORWARD', 'forward': {'distance': 17}}");
        price(80, "", ", 'teleport': {'mode': 'BEHIND_TARGET'}");
        price(108, "", ", 'heal': {'spell_power_coefficient': 1}");
        price(10, "{'impacts': [{'action': {'fire': {}}}]}");
    }

    @Test
    void statusEffectsByConfigThenCategory() {
        price(57, "", ", 'status_effect': {'effect_id': 'test:custom'}");
        price(50, "", ", 'status_effect': {'effect_id': 'test:unknown'}");
        price(55, "", ", 'status_effect': {'effect_id': 'minecraft:poison'}");
        price(60, "", ", 'status_effect': {'effect_id': 'minecraft:slowness', 'amplifier': 1}");
        price(50, "", ", 'status_effect': {'effect_id': 'minecraft:regeneration'}");
        // Without damage, regeneration alone prices at 20. A speed effect on the caster prices at
        // 15, whether it comes from apply_to_caster or a CASTER target.
        price(20, "{'impacts': [{'action': {'status_effect': {'effect_id': 'minecraft:regeneration'}}}]}");
        price(15, "{'impacts': [{'action': {'apply_to_caster': true, 'status_effect': {'effect_id': 'minecraft:speed'}}}]}");
        price(15, "{'target': {'type': 'CASTER'}, 'impacts': [{'action': {'status_effect': {'effect_id': 'minecraft:speed'}}}]}");
    }

    @Test
    void projectileCountAndChanceScaleThePayload() {
        // Two extra launches triple the price to 150, and a negative count prices like none. A
        // chance of 0.5 halves the price to 25, while a chance of 0 leaves it at 50.
        price(150, "'deliver': {'type': 'PROJECTILE', 'projectile': {'projectile': {}, 'launch_properties': {'extra_launch_count': 2}}},", "");
        price(50, "'deliver': {'type': 'PROJECTILE', 'projectile': {'projectile': {}, 'launch_properties': {'extra_launch_count': -3}}},", "");
        price(25, "{'range': 20, 'impacts': [{'chance': 0.5, 'action': {" + DAMAGE + "}}]}");
        price(50, "{'range': 20, 'impacts': [{'chance': 0, 'action': {" + DAMAGE + "}}]}");
    }
}
