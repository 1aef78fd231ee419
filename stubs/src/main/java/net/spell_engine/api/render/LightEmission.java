// Stand-in for Spell Engine's LightEmission.
package net.spell_engine.api.render;

public enum LightEmission { NONE, GLOW, RADIATE }
