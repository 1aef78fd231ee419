// Stand-in for Configured's IConfigEntry: a node of a config's tree.
package com.mrcrayfish.configured.api;

import java.util.List;

import net.minecraft.class_2561;

public interface IConfigEntry {
    List<IConfigEntry> getChildren();

    boolean isRoot();

    boolean isLeaf();

    IConfigValue<?> getValue();

    String getEntryName();

    class_2561 getTooltip();

    String getTranslationKey();
}
