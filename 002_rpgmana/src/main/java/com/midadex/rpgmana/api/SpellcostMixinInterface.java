package com.midadex.rpgmana.api;

/** A spell cost's mana fields (added to Spell Engine's Spell.Cost by SpellCostMixin). */
public interface SpellcostMixinInterface {
    /** False when the spell names its own mana price. */
    boolean calculateManaCost();

    float getManaCost();
}
