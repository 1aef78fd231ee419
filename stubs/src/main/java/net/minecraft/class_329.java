// Stand-in for Minecraft 1.21.1's InGameHud (class_329; Mojang: Gui): draws its layers in order, posting
// NeoForge's RenderGuiLayerEvent.Pre for each and skipping a cancelled one. The vanilla layers only
// record that they drew.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public class class_329 {
    public final List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = new ArrayList<>(List.of(
            layer(VanillaGuiLayers.PLAYER_HEALTH, (context, tick) -> context.record("vanilla player_health")),
            layer(VanillaGuiLayers.EXPERIENCE_BAR, (context, tick) -> {
                if (shouldRenderExperience()) context.record("vanilla experience_bar");
            }),
            layer(VanillaGuiLayers.CHAT, this::renderChat)));

    public static Map.Entry<ResourceLocation, LayeredDraw.Layer> layer(ResourceLocation id, LayeredDraw.Layer layer) {
        return Map.entry(id, layer);
    }

    public void render(GuiGraphics context, DeltaTracker tickCounter) {
        for (Map.Entry<ResourceLocation, LayeredDraw.Layer> layer : layers) {
            // Only the Pre event is posted here; NeoForge also posts RenderGuiLayerEvent.Post
            // after each layer it draws.
            if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(layer.getKey(), context)).isCanceled()) {
                layer.getValue().render(context, tickCounter);
            }
        }
    }

    private void renderChat(class_332 context, class_9779 tickCounter) {
        context.record("vanilla chat");
    }

    /**
     * Fixed true here; Minecraft's check depends on the player's mount and the interaction
     * manager.
     */
    private boolean shouldRenderExperience() {
        return true;
    }
}
