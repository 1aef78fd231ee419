/*
 * Hooks the spell engine's SpellHelper through Mixin, placing handlers at the start of its
 * casting-attempt and spell-performing methods; as written, neither handler reads its arguments or
 * cancels, so both original methods run unchanged.
 */
package com.midadex.rpgmana.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellHelper;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.target.SpellTarget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpellHelper.class)
public class SpellCastMixin {
    /**
     * Runs before attemptCasting's body; since cancellable is set, info.setReturnValue would skip
     * the original and return that Attempt instead.
     */
    @Inject(at = @At("HEAD"), method ="attemptCasting",cancellable = true)
    private static void attemptCastingRPGMana(class_1657 player, class_1799 heldItem, class_2960 spellId, CallbackInfoReturnable<SpellCast.Attempt> info){

    }
    /**
     * Runs before performSpell; since it returns void, info.cancel() would stop the spell from
     * being performed.
     */
    @Inject(at = @At("HEAD"), method ="performSpell",cancellable = true)
    private static void performSpellRPGMana(class_1937 world, class_1657 player, class_6880<Spell> spell, SpellTarget.SearchResult target, SpellCast.Action action, float progress, CallbackInfo info){

    }
}
