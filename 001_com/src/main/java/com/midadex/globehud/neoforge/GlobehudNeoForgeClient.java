/*
 * Wires the globe HUD into NeoForge's loading events. Client setup initialises the shared client
 * state and offers HudEditScreen as the mod's config screen. The globes are drawn as their own GUI
 * layer, and the edit-HUD key mapping is registered so the game lists it in controls.
 */
package com.midadex.globehud.neoforge;

import com.midadex.globehud.GlobehudClient;
import com.midadex.globehud.HudEditScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "globehud", value = Dist.CLIENT)
public class GlobehudNeoForgeClient {
	public static final ResourceLocation GLOBES_LAYER_ID = ResourceLocation.fromNamespaceAndPath("globehud", "globes");
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		GlobehudClient.init();
		// The factory ignores the mod container and opens the HUD editor over the parent screen.
		// This means the mod list's config button leads to the drag editor.
		ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, () -> (modContainer, parent) -> new HudEditScreen(parent));
	}

	@SubscribeEvent
	public static void registerGuiLayers(RegisterGuiLayersEvent event) {
		// Placed just below the chat layer, so chat messages are drawn on top of the globes.
		event.registerBelow(VanillaGuiLayers.CHAT, GLOBES_LAYER_ID, (context, tickCounter) -> {
			// Skips drawing while the player has hidden the GUI, in the same way as vanilla HUD
			// layers.
			if (Minecraft.getInstance().options.hideGui) return;
			GlobehudClient.renderHud(context);
		});
	}

	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event) {
		event.register(GlobehudClient.editHudKey);
	}
}
