// Stand-in for Minecraft 1.21.1's MobEffects: the vanilla effects used, registered as the game does.
package net.minecraft.world.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final class_6880<class_1291> WITHER = register("wither", class_4081.field_18272, 0x736156);
    public static final class_6880<class_1291> POISON = register("poison", class_4081.field_18272, 0x87A363);
    public static final class_6880<class_1291> OOZING = register("oozing", class_4081.field_18272, 0x99FFA3);
    public static final class_6880<class_1291> HUNGER = register("hunger", class_4081.field_18272, 0x587653);
    public static final class_6880<class_1291> REGENERATION = register("regeneration", class_4081.field_18271, 0xCD5CAB);
    public static final class_6880<class_1291> SPEED = register("speed", class_4081.field_18271, 0x33EBFF);

    private MobEffects() {}

    private static class_6880<class_1291> register(String name, class_4081 category, int color) {
        return class_2378.method_47985(class_7923.field_41174, ResourceLocation.withDefaultNamespace(name),
                new class_1291(category, color) {});
    }
}
