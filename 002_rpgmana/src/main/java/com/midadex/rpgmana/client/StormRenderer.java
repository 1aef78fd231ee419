package com.midadex.rpgmana.client;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_918;
import net.spell_engine.api.render.CustomLayers;
import net.spell_engine.api.render.CustomModels;
import net.spell_engine.api.render.LightEmission;
import net.spell_engine.api.render.OrbitingEffectRenderer;

/**
 * Draws copies of the manastorm model orbiting a living entity.
 */
public class StormRenderer extends OrbitingEffectRenderer {
    /**
     * renderModel draws from this field, not from the list passed to super.
     */
    private List<OrbitingEffectRenderer.Model> models = List.of(
            new OrbitingEffectRenderer.Model(GLOWING_RENDER_LAYER, class_2960.method_60655("rpgmana", "projectile/manastorm"))
    ); // List of models associated with the storm
    private float scale = 1.0f; // Scale of the models
    private float horizontalOffset = 1.0f; // Horizontal offset multiplier

    public StormRenderer() {
        super(List.of(new OrbitingEffectRenderer.Model(GLOWING_RENDER_LAYER, class_2960.method_60655("rpgmana", "projectile/manastorm"))), 1.0f, 1.0f);
    }

    /**
     * Static, so it is initialized before any instance exists and can be used by the field
     * initializer and the constructor.
     */
    private static final class_1921 GLOWING_RENDER_LAYER = CustomLayers.spellEffect(LightEmission.GLOW, true);

    // Method to render a model with specified parameters
    private void renderModel(class_4587 matrixStack, float scale, float verticalOffset, float horizontalOffset, float rotation, class_918 itemRenderer, class_4597 vertexConsumers, int light, class_1309 livingEntity) {
        // Rotating first and then translating outward puts each copy on a circle around the
        // entity, and scaling last leaves the orbit radius unchanged.
        matrixStack.method_22903();
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(rotation));
        matrixStack.method_46416(0, verticalOffset, -horizontalOffset);
        matrixStack.method_22905(scale, scale, scale);

        // Render each model associated with this storm
        for (var model : models) {
            matrixStack.method_22903(); // Save the current matrix state again
            // Render the model using the CustomModels.render method
            CustomModels.render(model.layer(), itemRenderer, model.modelId(), matrixStack, vertexConsumers, light, livingEntity.method_5628());
            matrixStack.method_22909(); // Restore the matrix state
        }

        matrixStack.method_22909(); // Restore the matrix state
    }

    public void renderEffect(int maxActive, class_1309 livingEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumers, int light) {
        matrixStack.method_22903(); // Save the current state of the matrix

        // Adding tickDelta makes the rotation move smoothly between ticks. The time is taken modulo
        // 40 ticks, one full turn, so a large world time keeps the float precise enough for it.
        float worldTicks = livingEntity.method_37908().method_8510() % 40 + tickDelta;
        // Multiplied by 4 at the call, this spins 9 degrees per tick.
        float rotation = worldTicks * 2.25F - 45;
        var horizontalOffset = this.horizontalOffset * livingEntity.method_17825();
        // Half the entity's height, then lowered by 0.25 at the call.
        var verticalOffset = livingEntity.method_17682() / 2;
        class_918 itemRenderer = class_310.method_1551().method_1480();

        // maxActive + 1 copies spaced evenly. For example, maxActive = 2 gives 3 copies 120
        // degrees apart.
        int count = maxActive + 1;
        var spacing = 360F / count;

        for (int i = 0; i < count; ++i) {
            renderModel(matrixStack, scale, verticalOffset-0.25F, horizontalOffset,  (rotation * 4 + (spacing * i)), itemRenderer, vertexConsumers, light, livingEntity);
        }

        matrixStack.method_22909(); // Restore the matrix state
    }


    public record Model(class_1921 layer, class_2960 modelId) {
    }
}
