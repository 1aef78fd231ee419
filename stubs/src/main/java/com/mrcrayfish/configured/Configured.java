// Stand-in for Configured's host side: finds the providers the mods declare in fabric.mod.json, lists a
// mod's configs, and sets an edited value only when the value accepts it.
package com.mrcrayfish.configured;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mrcrayfish.configured.api.IConfigEntry;
import com.mrcrayfish.configured.api.IConfigValue;
import com.mrcrayfish.configured.api.IModConfig;
import com.mrcrayfish.configured.api.IModConfigProvider;
import com.mrcrayfish.configured.api.ModContext;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class Configured {
    private Configured() {}

    public static List<IModConfig> configs(String modId) throws ReflectiveOperationException {
        List<IModConfig> configs = new ArrayList<>();
        for (JsonObject mod : FabricLoader.getInstance().getModDescriptors()) {
            JsonObject custom = mod.getAsJsonObject("custom");
            if (custom == null || !custom.has("configured")) continue;
            for (JsonElement name : custom.getAsJsonObject("configured").getAsJsonArray("providers")) {
                Class<?> type = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                IModConfigProvider provider = (IModConfigProvider) type.getDeclaredConstructor().newInstance();
                configs.addAll(provider.getConfigurationsForMod(new ModContext(modId)));
            }
        }
        return configs;
    }

    /** The edit box of one root value: false, and nothing set, when the value refuses the input. */
    @SuppressWarnings("unchecked")
    public static boolean edit(IConfigEntry root, String name, Object input) {
        for (IConfigEntry entry : root.getChildren()) {
            IConfigValue<Object> value = (IConfigValue<Object>) entry.getValue();
            if (entry.getEntryName().equals(name)) {
                if (!value.isValid(input)) return false;
                value.set(input);
                return true;
            }
        }
        throw new IllegalArgumentException("No value " + name);
    }
}
