// Stand-in for FML's client mod loading: builds a mod's bus, constructs its @Mod class with it, registers
// the mod's @EventBusSubscriber classes (found in the @Mod class's package) and posts the client start
// events; and the mod list's config button.
package net.neoforged.fml;

import com.google.common.reflect.ClassPath;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class ModLoader {
    private static final Map<String, ModContainer> MODS = new HashMap<>();

    private ModLoader() {}

    public static IEventBus loadClientMod(Class<?> modClass) {
        String modId = modClass.getAnnotation(Mod.class).value();
        ModContainer container = new ModContainer(modId);
        MODS.put(modId, container);
        ModLoadingContext.get().setActiveContainer(container);
        IEventBus modBus = BusBuilder.builder().build();
        try {
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
            for (ClassPath.ClassInfo info : ClassPath.from(modClass.getClassLoader())
                    .getTopLevelClassesRecursive(modClass.getPackageName())) {
                Class<?> type = info.load();
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) modBus.register(type);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load mod " + modId, e);
        }
        Minecraft minecraft = Minecraft.getInstance();
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options.keyMappings));
        modBus.post(new RegisterGuiLayersEvent(minecraft.gui.layers));
        return modBus;
    }

    /** The mod list's config button: the mod's config screen, with the open screen as its parent. */
    public static void openConfigScreen(String modId) {
        Minecraft minecraft = Minecraft.getInstance();
        IConfigScreenFactory factory = MODS.get(modId).getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        minecraft.setScreen(factory.createScreen(MODS.get(modId), minecraft.screen));
    }
}
