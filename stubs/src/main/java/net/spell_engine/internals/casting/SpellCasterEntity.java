// Stand-in for Spell Engine's SpellCasterEntity: what every player is.
package net.spell_engine.internals.casting;

public interface SpellCasterEntity {
}
