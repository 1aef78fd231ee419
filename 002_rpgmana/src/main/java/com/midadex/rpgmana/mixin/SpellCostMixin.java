package com.midadex.rpgmana.mixin;

import com.midadex.rpgmana.api.SpellcostMixinInterface;

import net.spell_engine.api.spell.Spell;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * A spell cost's mana fields, read from the spell's JSON with the other cost fields:
 * {@code "calculate_mana_cost": false} with {@code "mana_cost"} gives the spell its own price.
 */
@Mixin(Spell.Cost.class)
public class SpellCostMixin implements SpellcostMixinInterface {
    @Unique
    private boolean calculate_mana_cost = true;
    @Unique
    private float mana_cost;

    @Override
    public boolean calculateManaCost() {
        return this.calculate_mana_cost;
    }

    @Override
    public float getManaCost() {
        return this.mana_cost;
    }
}
