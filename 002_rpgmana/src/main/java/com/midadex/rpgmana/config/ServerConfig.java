/*
 * Holds the server-side mana pricing settings, which AutoConfig stores as the server part of
 * ServerConfigWrapper, writing each @Comment beside its value.
 */
package com.midadex.rpgmana.config;

import java.util.LinkedHashMap;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "server")
public class ServerConfig implements ConfigData {
    /**
     * A LinkedHashMap keeps entries in insertion order, so they are written back in the order they
     * were read.
     */
    @Comment("Mana price by spell id, in place of the spell's own price and the formula")
    public LinkedHashMap<String, Float> spells = new LinkedHashMap<>();
    @Comment("Multiplier of every formula price (Default: 1.0)")
    public float formula_cost_coefficient = 1.0f;
    @Comment("Spell power a formula price assumes (Default: 10)")
    public float formula_baseline_spell_power = 10f;
    @Comment("Mana price of a spell's status effect by effect id, in place of the formula's")
    public LinkedHashMap<String, Float> utility_effect_costs = new LinkedHashMap<>();
    @Comment("Spell ids matching this regex are never paid with mana (Default: empty)")
    public String blacklist_spell_casting_regex = "";
}
