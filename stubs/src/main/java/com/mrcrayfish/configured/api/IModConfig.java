// Stand-in for Configured's IModConfig: one config file of a mod.
package com.mrcrayfish.configured.api;

import java.util.Optional;

import net.minecraft.class_1657;

public interface IModConfig {
    ConfigType getType();

    String getFileName();

    String getModId();

    String getTranslationKey();

    IConfigEntry createRootEntry();

    ActionResult update(IConfigEntry entry);

    boolean isChanged();

    Optional<Runnable> restoreDefaultsTask();

    ActionResult canPlayerEdit(class_1657 player);
}
