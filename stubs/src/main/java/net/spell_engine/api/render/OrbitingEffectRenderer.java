// Stand-in for Spell Engine's OrbitingEffectRenderer: a status-effect renderer of models orbiting the
// entity; the subclass draws them.
package net.spell_engine.api.render;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.spell_engine.api.effect.CustomModelStatusEffect;

public abstract class OrbitingEffectRenderer implements CustomModelStatusEffect.Renderer {
    protected final List<Model> models;
    protected final float scale;
    protected final float horizontalOffset;

    public record Model(class_1921 layer, class_2960 modelId) {
    }

    protected OrbitingEffectRenderer(List<Model> models, float scale, float horizontalOffset) {
        this.models = models;
        this.scale = scale;
        this.horizontalOffset = horizontalOffset;
    }
}
