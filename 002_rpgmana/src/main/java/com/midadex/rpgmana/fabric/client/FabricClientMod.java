/*
 * Client entry point that hands all client-side setup to RpgmanaClient.init, with no
 * Fabric-specific work.
 */
package com.midadex.rpgmana.fabric.client;

import com.midadex.rpgmana.RpgmanaClient;

import net.fabricmc.api.ClientModInitializer;

public final class FabricClientMod implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		RpgmanaClient.init();
	}
}
