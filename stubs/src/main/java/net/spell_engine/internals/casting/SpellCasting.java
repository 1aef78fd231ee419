// Stand-in for Spell Engine's SpellCasting: an attempt that checks the ammo only when told to.
package net.spell_engine.internals.casting;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.cost.Ammo;

public final class SpellCasting {
    private SpellCasting() {}

    public static SpellCast.Attempt attempt(class_1657 caster, class_1799 itemStack, class_2960 spellId, boolean checkAmmo) {
        Spell spell = SpellRegistry.from(caster.method_37908()).method_10223(spellId);
        if (spell == null) return SpellCast.Attempt.failMissingItem(null);
        if (checkAmmo) {
            Ammo.Result ammo = Ammo.ammoForSpell(caster, spell, itemStack);
            if (!ammo.satisfied()) return SpellCast.Attempt.failMissingItem(ammo.item().item());
        }
        return SpellCast.Attempt.success();
    }
}
