// Stand-in for FML's ModLoadingContext: the mod being loaded, for registering its extension points.
package net.neoforged.fml;

import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    void setActiveContainer(ModContainer container) {
        active = container;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> supplier) {
        active.registerExtensionPoint(point, supplier);
    }
}
