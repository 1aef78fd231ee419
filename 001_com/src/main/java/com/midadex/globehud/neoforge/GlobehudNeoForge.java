/*
 * Listens on the NeoForge game event bus on the client side. It suppresses the vanilla heart row
 * whenever the globe HUD replaces it, and forwards every client tick to the shared client logic.
 */
package com.midadex.globehud.neoforge;

import com.midadex.globehud.GlobehudClient;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "globehud", dist = Dist.CLIENT)
public final class GlobehudNeoForge {
	public GlobehudNeoForge(IEventBus modBus) {
		NeoForge.EVENT_BUS.addListener(GlobehudNeoForge::onRenderGuiLayerPre);
		NeoForge.EVENT_BUS.addListener(GlobehudNeoForge::onClientTickPost);
	}

	private static void onRenderGuiLayerPre(RenderGuiLayerEvent.Pre event) {
		// Cancels only the vanilla health layer and only while hearts are hidden, so armour, food
		// and other layers still draw.
		if (event.getName().equals(VanillaGuiLayers.PLAYER_HEALTH) && GlobehudClient.heartsHidden()) {
			event.setCanceled(true);
		}
	}

	private static void onClientTickPost(ClientTickEvent.Post event) {
		// Post fires once per client tick after that tick's update. The Minecraft singleton is
		// fetched each time rather than stored.
		GlobehudClient.handleTick(Minecraft.getInstance());
	}
}
