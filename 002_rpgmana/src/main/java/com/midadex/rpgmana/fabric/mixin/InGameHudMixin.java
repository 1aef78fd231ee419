/*
 * Draws the mana HUD as part of the in-game HUD and can hide the experience bar.
 */
package com.midadex.rpgmana.fabric.mixin;

import com.midadex.rpgmana.RpgmanaClient;
import com.midadex.rpgmana.client.InGameHud;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_329.class, priority = Integer.MAX_VALUE)
public class InGameHudMixin {
    /**
     * Injected at HEAD of renderChat, so the mana HUD is drawn before chat and chat is drawn over
     * it.
     */
    @Inject(at = @At("HEAD"), method = "renderChat")
    private void rpgmana$renderManaHudBelowChat(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        RpgmanaClient.HUD.render(context, tickCounter);
    }

    /**
     * cancellable is required for setReturnValue; at RETURN the result becomes false only when
     * InGameHud.shouldSuppressExpBar() is true, and is otherwise left as computed.
     */
    @Inject(at = @At("RETURN"), method = "shouldRenderExperience", cancellable = true)
    private void shouldRenderExperience(CallbackInfoReturnable<Boolean> cir) {
        if (InGameHud.shouldSuppressExpBar()) {
            cir.setReturnValue(false);
        }
    }
}
