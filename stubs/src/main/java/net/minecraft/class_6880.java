// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880; Mojang: Holder): a registered value with its id.
package net.minecraft;

public class class_6880<T> {
    private final class_2960 id;
    private final T value;

    public class_6880(class_2960 id, T value) {
        this.id = id;
        this.value = value;
    }

    /** RegistryEntry.value(). */
    public T comp_349() {
        return value;
    }

    /** RegistryEntry.getIdAsString(). */
    public String method_55840() {
        return id.toString();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
