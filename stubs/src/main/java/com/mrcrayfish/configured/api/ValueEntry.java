// Stand-in for Configured's ValueEntry: a leaf holding one value.
package com.mrcrayfish.configured.api;

import java.util.List;

import net.minecraft.class_2561;

public class ValueEntry implements IConfigEntry {
    private final IConfigValue<?> value;

    public ValueEntry(IConfigValue<?> value) {
        this.value = value;
    }

    @Override
    public List<IConfigEntry> getChildren() {
        return List.of();
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public IConfigValue<?> getValue() {
        return value;
    }

    @Override
    public String getEntryName() {
        return value.getName();
    }

    @Override
    public class_2561 getTooltip() {
        return value.getComment();
    }

    @Override
    public String getTranslationKey() {
        return value.getTranslationKey();
    }
}
