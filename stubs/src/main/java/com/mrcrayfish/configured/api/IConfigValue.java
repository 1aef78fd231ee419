// Stand-in for Configured's IConfigValue: one editable value.
package com.mrcrayfish.configured.api;

import net.minecraft.class_2561;

public interface IConfigValue<T> {
    T get();

    T getDefault();

    void set(T value);

    boolean isValid(T value);

    boolean isDefault();

    boolean isChanged();

    void restore();

    class_2561 getComment();

    String getTranslationKey();

    class_2561 getValidationHint();

    String getName();

    void cleanCache();

    boolean requiresWorldRestart();

    boolean requiresGameRestart();
}
