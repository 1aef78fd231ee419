// Stand-in for Minecraft 1.21.1's ResourceLocation (intermediary: class_2960, its subclass): a namespaced id.
package net.minecraft.resources;

import net.minecraft.class_2960;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    protected ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Neither factory checks the characters here, whereas the game throws on an invalid namespace
     * or path.
     */
    public static class_2960 fromNamespaceAndPath(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 withDefaultNamespace(String path) {
        return new class_2960("minecraft", path);
    }

    /** "ns:path" or "path" (minecraft namespace); null when the text is no valid id. */
    public static class_2960 tryParse(String id) {
        if (id == null || !id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : fromNamespaceAndPath(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
