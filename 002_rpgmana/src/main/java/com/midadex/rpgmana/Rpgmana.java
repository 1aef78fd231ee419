package com.midadex.rpgmana;

import com.midadex.rpgmana.config.ClientConfig;
import com.midadex.rpgmana.config.ServerConfig;
import com.midadex.rpgmana.config.ServerConfigWrapper;
import com.midadex.rpgmana.internals.ManaInject;
import com.midadex.rpgmana.item.ItemInit;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** The common side of RPG Mana: its configs, attributes, status effect and items. */
public final class Rpgmana {
    public static final String MOD_ID = "rpgmana";

    /** The live server config and client config. */
    public static ServerConfig config;
    public static ClientConfig clientConfig;

    /** Max mana, and the percentage of a spell's mana price that is charged (100 = the price as is). */
    public static class_6880<class_1320> MANA_ATTRIBUTE;
    public static class_6880<class_1320> MANA_COST_ATTRIBUTE;
    public static class_6880<class_1291> MEDITATE;

    private Rpgmana() {}

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /** With Iron's Spellbooks' mana a spell's whole price must be covered. */
    public static boolean usingIronsMana() {
        return FabricLoader.getInstance().isModLoaded("irons_spellbooks");
    }

    /** Registers the attributes once; the attribute mixin may call this before onInitialize. */
    public static void registerAttributes() {
        if (MANA_ATTRIBUTE != null) return;
        MANA_ATTRIBUTE = class_2378.method_47985(class_7923.field_41190, id("mana"),
                new class_1329("attribute.name.rpgmana.mana", 100, 0, 1_000_000));
        MANA_COST_ATTRIBUTE = class_2378.method_47985(class_7923.field_41190, id("mana_cost"),
                new class_1329("attribute.name.rpgmana.mana_cost", 100, 0, 10_000));
    }

    public static void registerEffects() {
        MEDITATE = class_2378.method_47985(class_7923.field_41174, id("meditate"),
                new class_1291(class_4081.field_18271, 0x8A5CFF) {});
    }

    public static void registerItems() {
        ItemInit.init();
    }

    /** Loads the server config, then hooks the spell events. */
    public static void init() {
        AutoConfig.register(ServerConfigWrapper.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
        config = AutoConfig.getConfigHolder(ServerConfigWrapper.class).getConfig().server;
        ManaInject.init();
    }
}
