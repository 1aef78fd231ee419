// Stand-in for Cloth Config's JanksonConfigSerializer: config/<name>.json5 written and read with the
// real Jankson (shaded as Cloth Config ships it), field comments included.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Jankson JANKSON = Jankson.builder().build();
    private final Path path;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = AutoConfig.configDir().resolve(definition.name() + ".json5");
        this.configClass = configClass;
    }

    /**
     * Failures surface here as UncheckedIOException or IllegalStateException, where Cloth Config's
     * serializers throw their checked SerializationException.
     */
    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, JANKSON.toJson(config).toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(path)) return JANKSON.fromJson(JANKSON.load(path.toFile()), configClass);
            return configClass.getDeclaredConstructor().newInstance();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | blue.endless.jankson.api.SyntaxError e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
