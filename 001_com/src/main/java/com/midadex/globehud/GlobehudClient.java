package com.midadex.globehud;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.globehud.config.GlobeHudConfig;
import com.mojang.blaze3d.platform.InputConstants;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class GlobehudClient {

    public static GlobeHudConfig config;

    public static final KeyMapping editHudKey = new KeyMapping(
            "key.globehud.edit_hud",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_H,
            "key.categories.globehud"
    );

    public static void init() {
        // The class must be registered before getConfigHolder can return its holder.
        AutoConfig.register(GlobeHudConfig.class, JanksonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(GlobeHudConfig.class).getConfig();

        // Built-in health + absorption globes registered through the element API.
        HealthElements.register();
    }

    /** Opens the HUD editor when the edit key has been pressed. */
    public static void handleTick(Minecraft client) {
        // Drains every queued press in one tick so none carry over. Presses made without a player
        // or while another screen is open are discarded.
        while (editHudKey.consumeClick()) {
            if (client.player != null && client.screen == null) {
                client.setScreen(new HudEditScreen());
            }
        }
    }

    /**
     * Draws every element whose visibility predicate allows it, via {@link GlobeHudApi#renderAll}.
     */
    public static void renderHud(GuiGraphics context) {
        // config stays null until init runs, so skip drawing before then.
        if (config == null || !config.globes) {
            return;
        }

        Minecraft client = Minecraft.getInstance();
        if (client.player == null) {
            return;
        }

        // Only draw in game modes where the player can be hurt.
        if (client.gameMode == null || !client.gameMode.canHurtPlayer()) {
            return;
        }

        // The HUD editor screen draws the globes itself (in edit mode).
        if (client.screen instanceof HudEditScreen) {
            return;
        }

        GlobeHudApi.renderAll(context, client, client.player, false);
    }

    /** True when globes are on and the health globe element is enabled. */
    public static boolean heartsHidden() {
        // False until the config is loaded.
        return config != null && config.globes
                && GlobeHudApi.isElementEnabled(HealthElements.HEALTH_GLOBE);
    }

    public static void saveConfig() {
        AutoConfig.getConfigHolder(GlobeHudConfig.class).save();
    }
}
