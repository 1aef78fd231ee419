// Stand-in for Spell Engine's CustomModels: draws no model, records it with the matrix's rotation about
// the vertical axis and its offset.
package net.spell_engine.api.render;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_918;

import org.joml.Matrix4f;

public final class CustomModels {
    private CustomModels() {}

    public static void render(class_1921 layer, class_918 itemRenderer, class_2960 modelId, class_4587 matrices,
                              class_4597 vertexConsumers, int light, int seed) {
        Matrix4f m = matrices.top();
        double yaw = (Math.toDegrees(Math.atan2(m.m20(), m.m00())) + 360) % 360;
        vertexConsumers.drawn.add(String.format("model %s yaw %.1f offset (%.2f, %.2f, %.2f) layer %s",
                modelId, yaw, m.m30(), m.m31(), m.m32(), layer.name()));
    }
}
