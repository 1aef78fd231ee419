// Stand-in for Spell Engine's SpellHelper: a cast's attempt (the CASTING_ATTEMPT.POST listener decides,
// else the ammo is checked) and its release, which takes the spell's ammo from the inventory where it
// lies there, then posts COST_CONSUME.
package net.spell_engine.internals;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.casting.SpellCasting;
import net.spell_engine.internals.cost.Ammo;
import net.spell_engine.internals.target.SpellTarget;

public final class SpellHelper {
    private SpellHelper() {}

    public static SpellCast.Attempt attemptCasting(class_1657 player, class_1799 heldItem, class_2960 spellId) {
        class_6880<Spell> spell = SpellRegistry.from(player.method_37908()).getHolder(spellId);
        var listeners = SpellEvents.CASTING_ATTEMPT.POST.listeners;
        if (!listeners.isEmpty()) return listeners.get(0).onAttempt(new SpellEvents.CastingAttempt.Args(player, spell));
        return SpellCasting.attempt(player, heldItem, spellId, true);
    }

    /**
     * This stub ignores world, target, action and progress and applies none of the spell's
     * delivery or impacts, unlike Spell Engine, which performs the spell on the target; here it
     * only takes the ammo and posts COST_CONSUME.
     */
    public static void performSpell(class_1937 world, class_1657 player, class_6880<Spell> spell,
                                    SpellTarget.SearchResult target, SpellCast.Action action, float progress) {
        class_1799 held = player.method_5998(net.minecraft.class_1268.field_5808);
        Ammo.Result ammo = Ammo.ammoForSpell(player, spell.comp_349(), held);
        if (ammo.item() != null) {
            player.inventory.stream().filter(stack -> stack.method_7909() == ammo.item().item() && stack.getCount() > 0)
                    .findFirst().ifPresent(stack -> stack.shrink(ammo.item().count()));
        }
        for (SpellEvents.CostConsume listener : SpellEvents.COST_CONSUME.listeners) {
            listener.onConsume(new SpellEvents.CostArgs(player, spell, held));
        }
    }
}
