package com.midadex.rpgmana.mixin;

import com.midadex.rpgmana.internals.ManaInject;
import com.midadex.rpgmana.item.ItemInit;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.cost.Ammo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** A spell the caster pays for in mana takes the MANA item as its ammo, so its runes stay in the inventory. */
@Mixin(Ammo.class)
public class AmmoMixin {
    @Inject(at = @At("HEAD"), method = "ammoForSpell", cancellable = true)
    private static void rpgmana$payWithMana(class_1657 player, Spell spell, class_1799 itemStack, CallbackInfoReturnable<Ammo.Result> cir) {
        if (ManaInject.paysWithMana(player, spell, itemStack)) {
            cir.setReturnValue(new Ammo.Result(true, new Ammo.Item(ItemInit.MANA, 1)));
        }
    }
}
