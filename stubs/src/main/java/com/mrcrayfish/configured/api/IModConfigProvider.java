// Stand-in for Configured's IModConfigProvider, declared in a mod's fabric.mod.json under
// custom.configured.providers.
package com.mrcrayfish.configured.api;

import java.util.Set;

public interface IModConfigProvider {
    Set<IModConfig> getConfigurationsForMod(ModContext context);
}
