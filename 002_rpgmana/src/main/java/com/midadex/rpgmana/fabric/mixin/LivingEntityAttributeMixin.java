/*
 * Adds the mana and mana-cost attributes to the living-entity attribute builder.
 */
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
     * Runs at HEAD so both attributes are registered before the RETURN injection reads them,
     * whether or not FabricMod's onInitialize has already called registerAttributes.
     */
    @Inject(at = @At("HEAD"), method = "createLivingAttributes")
    private static void rpgmana$registerAttributesEagerly(CallbackInfoReturnable<class_5132.class_5133> cir) {
        Rpgmana.registerAttributes();
    }

    /** Living entities, players among them, carry the mana attributes at their defaults. */
    @Inject(at = @At("RETURN"), method = "createLivingAttributes")
    private static void rpgmana$addManaAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Each builder call returns the builder, so both attributes land on the same object the
        // original method returns.
        cir.getReturnValue().method_26867(Rpgmana.MANA_ATTRIBUTE).method_26867(Rpgmana.MANA_COST_ATTRIBUTE);
    }
}
