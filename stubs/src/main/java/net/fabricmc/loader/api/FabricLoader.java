// Stand-in for Fabric Loader's FabricLoader: the mods are those whose fabric.mod.json the game finds on
// the class path, plus the stand-in mods the host installs by id in the system property "fabric.mods"
// (comma-separated); entry points are made from the fabric.mod.json files.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.put(json.get("id").getAsString(), json);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id) || Arrays.asList(System.getProperty("fabric.mods", "").split(",")).contains(id);
    }

    /** The fabric.mod.json of each mod found on the class path. */
    public List<JsonObject> getModDescriptors() {
        return new ArrayList<>(mods.values());
    }

    /** Instances of the classes the mods name for this entry point, made by the game's class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    Class<?> entrypoint = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                    entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot make entry point " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
