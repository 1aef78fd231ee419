// Stand-in for Spell Engine's CustomLayers: the render layer of spell effects.
package net.spell_engine.api.render;

import net.minecraft.class_1921;

public final class CustomLayers {
    private CustomLayers() {}

    public static class_1921 spellEffect(LightEmission emission, boolean translucent) {
        return new class_1921("spell_effect_" + emission.name().toLowerCase() + (translucent ? "_translucent" : ""));
    }
}
