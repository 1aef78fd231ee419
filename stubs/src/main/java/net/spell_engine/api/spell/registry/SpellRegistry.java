// Stand-in for Spell Engine's SpellRegistry: the spells, read with Gson from data/<ns>/spell/<path>.json on
// the class path (a data pack's spell files), registered under their ids.
package net.spell_engine.api.spell.registry;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public final class SpellRegistry {
    private static final class_2378<Spell> SPELLS = new class_2378<>();

    private SpellRegistry() {}

    public static class_2378<Spell> from(class_1937 world) {
        return SPELLS;
    }

    /** The data pack load of one spell file. */
    public static class_6880<Spell> load(class_2960 id) {
        String path = "data/" + id.getNamespace() + "/spell/" + id.getPath() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("No spell file " + path);
            Spell spell = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Spell.class);
            return class_2378.method_47985(SPELLS, id, spell);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
