/*
 * Holds one config field's edit as a staged value: the constructor reads the live field once as
 * the initial value, set changes only the staged copy, and apply writes it back. isChanged
 * compares against that initial read, while isDefault and restore use a separate default object
 * read on demand. Float fields are widened to Double on read and narrowed back on write, so the
 * screen handles them as doubles.
 */
package com.midadex.rpgmana.compat.configured;

import com.mrcrayfish.configured.api.IConfigValue;

import java.lang.reflect.Field;
import java.util.Objects;

import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Reflective {@link IConfigValue} that stages edits and writes them to the live config object on {@link #apply()}.
 * Float fields are exposed as doubles; the {@link Comment} annotation supplies the comment text.
 */
public class ReflectiveConfigValue implements IConfigValue<Object> {

    private final Object liveConfig;
    private final Object defaultConfig;
    private final Field field;
    private final String translationKey;
    /**
     * Snapshot taken at construction; the change check never rereads the live field.
     */
    private final Object initialValue;
    private Object holderValue;

    public ReflectiveConfigValue(Object liveConfig, Object defaultConfig, Field field, String translationKey) {
        this.liveConfig = liveConfig;
        this.defaultConfig = defaultConfig;
        this.field = field;
        this.translationKey = translationKey;
        this.initialValue = this.read(liveConfig);
        this.holderValue = this.initialValue;
    }

    private Object read(Object config) {
        try {
            Object value = this.field.get(config);
            if (value instanceof Float floatValue) {
                // Going through the decimal string keeps the shown number short: 0.1f becomes 0.1
                // rather than 0.10000000149011612 from plain widening.
                return Double.parseDouble(Float.toString(floatValue));
            }
            return value;
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Failed to read config field " + this.field.getName(), e);
        }
    }

    /** Write the staged value into the live config object. Caller is responsible for persisting. */
    public void apply() {
        try {
            if (this.field.getType() == float.class) {
                // The staged value for a float field is a Double; narrowing here restores the
                // field's type, so 0.1 goes back as 0.1f.
                this.field.set(this.liveConfig, ((Number) this.holderValue).floatValue());
            } else {
                this.field.set(this.liveConfig, this.holderValue);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Failed to write config field " + this.field.getName(), e);
        }
    }

    @Override
    public Object get() {
        return this.holderValue;
    }

    @Override
    public Object getDefault() {
        return this.read(this.defaultConfig);
    }

    @Override
    public void set(Object value) {
        this.holderValue = value;
    }

    @Override
    public boolean isValid(Object value) {
        if (value == null) {
            return false;
        }
        // The value must match the initial value's runtime class, so a float field accepts only
        // Double and an int field only Integer.
        if (!this.initialValue.getClass().isInstance(value)) {
            return false;
        }
        if (value instanceof Double doubleValue) {
            // NaN and both infinities are rejected.
            return Double.isFinite(doubleValue);
        }
        return true;
    }

    @Override
    public boolean isDefault() {
        // The default is reread and converted the same way on each call.
        return Objects.equals(this.holderValue, this.getDefault());
    }

    @Override
    public boolean isChanged() {
        return !Objects.equals(this.holderValue, this.initialValue);
    }

    @Override
    public void restore() {
        // Resets only the staged value; apply is still needed for it to reach the live object.
        this.holderValue = this.getDefault();
    }

    @Nullable
    @Override
    public class_2561 getComment() {
        Comment comment = this.field.getAnnotation(Comment.class);
        // Without the annotation no comment is shown.
        return comment != null ? class_2561.method_43470(comment.value()) : null;
    }

    @Nullable
    @Override
    public String getTranslationKey() {
        return this.translationKey;
    }

    @Nullable
    @Override
    public class_2561 getValidationHint() {
        return null;
    }

    @Override
    public String getName() {
        return this.field.getName();
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public boolean requiresWorldRestart() {
        return false;
    }

    @Override
    public boolean requiresGameRestart() {
        return false;
    }
}
