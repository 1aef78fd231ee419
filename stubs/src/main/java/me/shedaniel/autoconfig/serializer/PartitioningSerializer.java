// Stand-in for Cloth Config's AutoConfig PartitioningSerializer: a GlobalData config named N keeps each of
// its config fields in its own file N/<the field type's @Config name>, written by the wrapped serializer.
package me.shedaniel.autoconfig.serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final ConfigSerializer.Factory<ConfigData> inner;

    public abstract static class GlobalData implements ConfigData {
    }

    private PartitioningSerializer(Config definition, Class<T> configClass, ConfigSerializer.Factory<ConfigData> inner) {
        this.definition = definition;
        this.configClass = configClass;
        this.inner = inner;
    }

    @SuppressWarnings("unchecked")
    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass,
                (ConfigSerializer.Factory<ConfigData>) (ConfigSerializer.Factory<?>) inner);
    }

    @SuppressWarnings("unchecked")
    private ConfigSerializer<ConfigData> part(Field field) {
        String name = definition.name() + "/" + field.getType().getAnnotation(Config.class).name();
        Config partDefinition = new Config() {
            public String name() {
                return name;
            }

            public Class<? extends Annotation> annotationType() {
                return Config.class;
            }
        };
        return inner.create(partDefinition, (Class<ConfigData>) field.getType());
    }

    @Override
    public void serialize(T config) {
        try {
            // Every public field of the config class, inherited ones included, is treated as a
            // part here. Cloth Config takes only fields whose type is a ConfigData class annotated
            // with @Config.
            for (Field field : configClass.getFields()) part(field).serialize((ConfigData) field.get(config));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            T config = configClass.getDeclaredConstructor().newInstance();
            // Each part is read with a serializer newly made for its field, so a part with no file
            // starts from its class's defaults.
            for (Field field : configClass.getFields()) field.set(config, part(field).deserialize());
            return config;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
