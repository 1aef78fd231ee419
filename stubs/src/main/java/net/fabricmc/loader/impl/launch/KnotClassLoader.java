// Stand-in for Fabric's launcher: the game's class loader, made the JVM's system class loader
// (-Djava.system.class.loader=net.fabricmc.loader.impl.launch.KnotClassLoader -Xshare:off). It loads every
// game and mod class itself, passed through the real Mixin library's transformer with the mixin configs
// the mods' fabric.mod.json files name; the JDK, Mixin, ASM, the loader and the test runner come from
// the parent. Mixin starts on the first class transformed.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "net.fabricmc.", "com.google.gson.", "org.junit.", "org.opentest4j.",
            "org.apiguardian.", "org.apache.maven.surefire.", "org.apache.logging."};
    static KnotClassLoader instance;
    private IMixinTransformer transformer;
    private boolean mixinStarting;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    /** The launcher's start of a client: every mod's "main", then "client" entry points. */
    public static void launchClient() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = isParentFirst(name) ? null : classBytes(name);
                if (bytes == null) return getParent().loadClass(name);
                IMixinTransformer mixin = transformer();
                if (mixin != null) bytes = mixin.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    private static boolean isParentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    /** The class file as found on the class path, before any transformation; null when there is none. */
    byte[] classBytes(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null && !mixinStarting) {
            mixinStarting = true;
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonObject mod : FabricLoader.getInstance().getModDescriptors()) {
                if (mod.has("mixins")) {
                    for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
                }
            }
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory().createTransformer();
        }
        return transformer;
    }
}
