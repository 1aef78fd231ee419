// Stand-in for Cloth Config's AutoConfig ConfigHolder: the live config object, loaded at registration
// (the file is written back, so a missing one is created with the defaults) and saved on demand.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        load();
    }

    public void load() {
        config = serializer.deserialize();
        save();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }
}
