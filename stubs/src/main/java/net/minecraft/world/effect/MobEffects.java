// Stand-in for Minecraft 1.21.1's MobEffects: the vanilla effects GlobeHUD reads, taken from the effect registry.
package net.minecraft.world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final class_6880<class_1291> WITHER = get("wither");
    public static final class_6880<class_1291> POISON = get("poison");
    public static final class_6880<class_1291> OOZING = get("oozing");
    public static final class_6880<class_1291> HUNGER = get("hunger");

    private MobEffects() {}

    private static class_6880<class_1291> get(String name) {
        return class_7923.field_41174.getHolder(ResourceLocation.withDefaultNamespace(name));
    }
}
