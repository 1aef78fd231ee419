// Stand-in for Spell Engine's Ammo: the item a spell's cost names, and whether the caster's inventory
// holds one.
package net.spell_engine.internals.cost;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.Spell;

public final class Ammo {
    private Ammo() {}

    /** The needed item and how many; item null when nothing is needed or the id names no item. */
    public record Item(class_1792 item, int count) {
    }

    public record Result(boolean satisfied, Item item) {
    }

    public static Result ammoForSpell(class_1657 player, Spell spell, class_1799 itemStack) {
        if (spell.cost == null || spell.cost.item == null || spell.cost.item.id == null) return new Result(true, null);
        class_1792 needed = class_7923.field_41178.method_10223(class_2960.method_12829(spell.cost.item.id));
        boolean held = player.inventory.stream().anyMatch(stack -> stack.method_7909() == needed && stack.getCount() > 0);
        return new Result(needed != null && held, new Item(needed, 1));
    }
}
