package com.midadex.rpgmana;

import com.midadex.rpgmana.client.InGameHud;
import com.midadex.rpgmana.client.ManaElements;
import com.midadex.rpgmana.client.StormRenderer;
import com.midadex.rpgmana.config.ClientConfigWrapper;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.spell_engine.api.effect.CustomModelStatusEffect;

/** The client side of RPG Mana: its config, the GlobeHUD elements, the in-game HUD and the storm effect. */
public final class RpgmanaClient {
    /** Drawn at the head of vanilla's chat layer by InGameHudMixin. */
    public static final InGameHud HUD = new InGameHud();

    private RpgmanaClient() {}

    public static void init() {
        AutoConfig.register(ClientConfigWrapper.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
        Rpgmana.clientConfig = AutoConfig.getConfigHolder(ClientConfigWrapper.class).getConfig().client;
        ManaElements.register();
        CustomModelStatusEffect.register(Rpgmana.MEDITATE.comp_349(), new StormRenderer());
    }
}
