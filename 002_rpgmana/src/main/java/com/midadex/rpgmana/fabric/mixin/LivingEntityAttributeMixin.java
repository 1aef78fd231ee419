package com.midadex.rpgmana.fabric.mixin;

import com.midadex.rpgmana.Rpgmana;

import net.minecraft.class_1309;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityAttributeMixin {
    /**
     * Attribute defaults can be built before onInitialize runs, so registerAttributes can be
     * called here as well as from FabricMod.
     */
    @Inject(at = @At("HEAD"), method = "createLivingAttributes")
    private static void rpgmana$registerAttributesEagerly(CallbackInfoReturnable<class_5132.class_5133> cir) {
        Rpgmana.registerAttributes();
    }
}
