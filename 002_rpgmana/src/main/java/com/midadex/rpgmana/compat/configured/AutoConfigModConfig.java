/*
 * Presents the public fields of one config class as an editable screen tree: createRootEntry reads
 * the live object from the supplier and wraps each eligible field in a ReflectiveConfigValue under
 * a single RootEntry. A separate instance built by the class's no-argument constructor serves as
 * the default for every field. update walks the edited tree, writes changed staged values into the
 * live object and then runs the save action once. Restoring defaults copies the default instance's
 * fields straight into the live object and saves. Field eligibility is decided in one method, so
 * the screen, the change check and the restore cover the same fields.
 */
package com.midadex.rpgmana.compat.configured;

import com.mrcrayfish.configured.api.ActionResult;
import com.mrcrayfish.configured.api.ConfigType;
import com.mrcrayfish.configured.api.IConfigEntry;
import com.mrcrayfish.configured.api.IConfigValue;
import com.mrcrayfish.configured.api.IModConfig;
import com.mrcrayfish.configured.api.ValueEntry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Bridge that exposes an AutoConfig config class to Configured.
 */
public class AutoConfigModConfig implements IModConfig {

    private final ConfigType type;
    private final String categoryName;
    private final Class<?> configClass;
    /**
     * Queried on each use rather than stored, so every new tree, change check and restore sees
     * whatever object the supplier returns at that moment.
     */
    private final Supplier<Object> liveConfig;
    /**
     * Persists the live object; it is run only after fields have been written.
     */
    private final Runnable saveAction;
    private final Object defaultConfig;

    public AutoConfigModConfig(ConfigType type, String categoryName, Class<?> configClass, Supplier<Object> liveConfig, Runnable saveAction) {
        this.type = type;
        this.categoryName = categoryName;
        this.configClass = configClass;
        this.liveConfig = liveConfig;
        this.saveAction = saveAction;
        try {
            // Needs a no-argument constructor that can be called; a missing or inaccessible one
            // makes construction of this bridge throw.
            this.defaultConfig = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create default instance of " + configClass.getName(), e);
        }
    }

    /**
     * Only fields declared on the class itself count, not inherited ones, and their order follows
     * getDeclaredFields, which is unspecified.
     */
    private List<Field> editableFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : this.configClass.getDeclaredFields()) {
            int mods = field.getModifiers();
            // Public instance fields only, so the later Field.get and Field.set calls are made
            // without setAccessible.
            if (Modifier.isStatic(mods) || !Modifier.isPublic(mods)) {
                continue;
            }
            if (field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class)) {
                continue;
            }
            Class<?> type = field.getType();
            // Limited to primitives, String and enums; boxed types, collections and nested objects
            // are left off the screen and out of change checks and restores.
            if (type == boolean.class || type == float.class || type == int.class
                    || type == double.class || type == long.class || type == String.class
                    || type.isEnum()) {
                fields.add(field);
            }
        }
        return fields;
    }

    @Override
    public ConfigType getType() {
        return this.type;
    }

    @Override
    public String getFileName() {
        // For the client category this gives rpgmana/client.json5.
        return "rpgmana/" + this.categoryName + ".json5";
    }

    @Override
    public String getModId() {
        return "rpgmana";
    }

    @Nullable
    @Override
    public String getTranslationKey() {
        return "text.autoconfig.rpgmana.category." + this.categoryName;
    }

    @Override
    public IConfigEntry createRootEntry() {
        // One value entry per editable field of the live config object
        Object live = this.liveConfig.get();
        List<IConfigEntry> children = new ArrayList<>();
        for (Field field : this.editableFields()) {
            // For field alt in category client the key is
            // text.autoconfig.rpgmana.option.client.alt.
            String key = "text.autoconfig.rpgmana.option." + this.categoryName + "." + field.getName();
            // Each value captures this particular live object, so its apply writes into it even if
            // the supplier later returns another.
            children.add(new ValueEntry(new ReflectiveConfigValue(live, this.defaultConfig, field, key)));
        }
        return new RootEntry(children);
    }

    @Override
    public ActionResult update(IConfigEntry entry) {
        List<ReflectiveConfigValue> values = new ArrayList<>();
        // Gathering first means the depth of the tree does not matter to the apply loop.
        collectValues(entry, values);
        boolean changed = false;
        for (ReflectiveConfigValue value : values) {
            if (value.isChanged()) {
                value.apply();
                changed = true;
            }
        }
        // One save for any number of changes and none when nothing changed; the result is success
        // either way.
        if (changed) {
            this.saveAction.run();
        }
        return ActionResult.success();
    }

    /**
     * Depth-first; leaves that hold other value types are skipped.
     */
    private static void collectValues(IConfigEntry entry, List<ReflectiveConfigValue> out) {
        if (entry.isLeaf()) {
            IConfigValue<?> value = entry.getValue();
            if (value instanceof ReflectiveConfigValue reflectiveConfigValue) {
                out.add(reflectiveConfigValue);
            }
            return;
        }
        for (IConfigEntry child : entry.getChildren()) {
            collectValues(child, out);
        }
    }

    @Override
    public boolean isChanged() {
        Object live = this.liveConfig.get();
        try {
            for (Field field : this.editableFields()) {
                // Compares live values with defaults, not with staged edits; for a float field the
                // boxed Float values are compared.
                if (!Objects.equals(field.get(live), field.get(this.defaultConfig))) {
                    return true;
                }
            }
            return false;
        } catch (IllegalAccessException e) {
            // A read failure is reported as no change.
            return false;
        }
    }

    @Override
    public Optional<Runnable> restoreDefaultsTask() {
        return Optional.of(() -> {
            Object live = this.liveConfig.get();
            try {
                for (Field field : this.editableFields()) {
                    // Writes defaults straight into the live object, bypassing the staged values
                    // of any entries already built.
                    field.set(live, field.get(this.defaultConfig));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Failed to restore defaults for " + this.configClass.getName(), e);
            }
            this.saveAction.run();
        });
    }

    @Override
    public ActionResult canPlayerEdit(@Nullable class_1657 player) {
        return ActionResult.success();
    }

    /**
     * Inner class so it can read the enclosing category name and translation key.
     */
    private class RootEntry implements IConfigEntry {
        private final List<IConfigEntry> children;

        private RootEntry(List<IConfigEntry> children) {
            this.children = children;
        }

        @Override
        public List<IConfigEntry> getChildren() {
            return this.children;
        }

        @Override
        public boolean isRoot() {
            return true;
        }

        @Override
        public boolean isLeaf() {
            return false;
        }

        @Nullable
        @Override
        public IConfigValue<?> getValue() {
            return null;
        }

        @Override
        public String getEntryName() {
            return AutoConfigModConfig.this.categoryName;
        }

        @Nullable
        @Override
        public class_2561 getTooltip() {
            return null;
        }

        @Nullable
        @Override
        public String getTranslationKey() {
            return AutoConfigModConfig.this.getTranslationKey();
        }
    }
}
