/*
 * Supplies Configured with two bridges for this mod, one for server settings marked universal and
 * one for client settings. Each pairs a config class with a supplier of its live object and a save
 * through the AutoConfig holder of a wrapper class. Any other mod id gets an empty set.
 */
package com.midadex.rpgmana.compat.configured;

import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.config.ClientConfig;
import com.midadex.rpgmana.config.ClientConfigWrapper;
import com.midadex.rpgmana.config.ServerConfig;
import com.midadex.rpgmana.config.ServerConfigWrapper;
import com.mrcrayfish.configured.api.ConfigType;
import com.mrcrayfish.configured.api.IModConfig;
import com.mrcrayfish.configured.api.IModConfigProvider;
import com.mrcrayfish.configured.api.ModContext;

import java.util.HashSet;
import java.util.Set;

import me.shedaniel.autoconfig.AutoConfig;

/**
 * Provider for Configured config screens.
 */
public class ConfiguredProvider implements IModConfigProvider {

    @Override
    public Set<IModConfig> getConfigurationsForMod(ModContext context) {
        if (!"rpgmana".equals(context.modId())) {
            return Set.of();
        }
        Set<IModConfig> configs = new HashSet<>();
        // The lambdas read Rpgmana.config and Rpgmana.clientConfig at call time, so a replaced
        // object is picked up; each call builds fresh bridges and fresh default instances.
        configs.add(new AutoConfigModConfig(
                ConfigType.UNIVERSAL,
                "server",
                ServerConfig.class,
                () -> Rpgmana.config,
                () -> AutoConfig.getConfigHolder(ServerConfigWrapper.class).save()
        ));
        configs.add(new AutoConfigModConfig(
                ConfigType.CLIENT,
                "client",
                ClientConfig.class,
                () -> Rpgmana.clientConfig,
                () -> AutoConfig.getConfigHolder(ClientConfigWrapper.class).save()
        ));
        return configs;
    }
}
