// Stand-in for Cloth Config's AutoConfig: registers config classes and hands back their holders; files
// live in the game's config folder (the "config" folder of the working directory). Its config screen
// is a plain screen titled after the config (Cloth Config's GUI is not rebuilt).
package me.shedaniel.autoconfig;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    public static Path configDir() {
        return Path.of("config");
    }

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(configClass.getAnnotation(Config.class), configClass));
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) throw new IllegalStateException("Config " + configClass.getName() + " is not registered");
        return holder;
    }

    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        String name = configClass.getAnnotation(Config.class).name();
        // A partitioned config shows its first category.
        String title = PartitioningSerializer.GlobalData.class.isAssignableFrom(configClass)
                ? "text.autoconfig." + name + ".category." + configClass.getFields()[0].getType().getAnnotation(Config.class).name()
                : "text.autoconfig." + name + ".title";
        return () -> new class_437(class_2561.method_43471(title)) {
            @Override
            public void method_25419() {
                field_22787.method_1507(parent);
            }
        };
    }
}
