package com.midadex.rpgmana.api;

/** The mana every player carries (added to players by PlayerManaMixin). */
public interface ManaInterface {
    float getMana();

    /** The player's mana attribute value. */
    float getMaxMana();

    /** Adds the amount (negative to spend); mana may go below zero. */
    void spendMana(float amount);
}
