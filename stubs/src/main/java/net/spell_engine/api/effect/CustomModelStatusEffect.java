// Stand-in for Spell Engine's custom status-effect renderers: a renderer registered for an effect draws
// when an entity with that effect is rendered, with the effect's amplifier.
package net.spell_engine.api.effect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public final class CustomModelStatusEffect {
    private static final Map<class_1291, Renderer> RENDERERS = new HashMap<>();

    private CustomModelStatusEffect() {}

    public interface Renderer {
        void renderEffect(int amplifier, class_1309 entity, float tickDelta, class_4587 matrices,
                          class_4597 vertexConsumers, int light);
    }

    public static void register(class_1291 effect, Renderer renderer) {
        RENDERERS.put(effect, renderer);
    }

    /** The game's part when it renders a living entity. */
    public static void renderEffects(class_1309 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        entity.effects.forEach((effect, amplifier) -> {
            Renderer renderer = RENDERERS.get(effect.comp_349());
            if (renderer != null) renderer.renderEffect(amplifier, entity, tickDelta, matrices, vertexConsumers, light);
        });
    }
}
