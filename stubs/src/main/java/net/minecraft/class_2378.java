// Stand-in for Minecraft 1.21.1's Registry (class_2378): keeps what is registered and hands it back by id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /** Registry.register(registry, id, value). */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        method_47985(registry, id, value);
        return value;
    }

    /** Registry.registerReference(registry, id, value). */
    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id);
        class_6880<T> entry = new class_6880<>(id, value);
        registry.byId.put(id, entry);
        registry.ids.put(value, id);
        return entry;
    }

    /** Registry.get(id); null when nothing is registered under it. */
    public T method_10223(class_2960 id) {
        class_6880<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    /** Registry.getId(value); null for an unregistered value. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** Registry.getIds(). */
    public Set<class_2960> method_10235() {
        return byId.keySet();
    }

    /** The registry entry under an id; null when nothing is registered under it. */
    public class_6880<T> getHolder(class_2960 id) {
        return byId.get(id);
    }
}
