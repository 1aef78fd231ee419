/*
 * Gives every player a mana pool: the current amount is a field of its own, the maximum is read
 * from the mana attribute on each call, and the pool is filled once the constructor ends.
 */
package com.midadex.rpgmana.mixin;

import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;

import net.minecraft.class_1324;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Every player carries mana; max mana is the mana attribute's value, and a new player starts full. */
@Mixin(class_1657.class)
public abstract class PlayerManaMixin implements ManaInterface {
    @Unique
    private float rpgmana$mana;

    /**
     * Runs at the end of the constructor; if the attribute lookup gives null, getMaxMana returns 0
     * and the player starts with no mana.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void rpgmana$startFull(CallbackInfo ci) {
        this.rpgmana$mana = getMaxMana();
    }

    @Override
    public float getMana() {
        return this.rpgmana$mana;
    }

    @Override
    public float getMaxMana() {
        class_1324 attribute = ((class_1657) (Object) this).method_5996(Rpgmana.MANA_ATTRIBUTE);
        return attribute == null ? 0 : (float) attribute.method_6194();
    }

    /**
     * There is no clamp, so mana can rise above the maximum or fall below zero.
     */
    @Override
    public void spendMana(float amount) {
        this.rpgmana$mana += amount;
    }
}
