/*
 * Charges mana for Spell Engine casts through two event listeners. The casting-attempt listener
 * repeats SpellCasting.attempt, passing false as its last argument only when mana pays for the
 * spell; the cost-consume listener spends mana when the spell's ammo resolves to ItemInit.MANA.
 * Both skip the mana path when the stack's item is a class_1811 or the spell id matches the
 * configured blacklist, and both price spells through getManaCost.
 */
package com.midadex.rpgmana.internals;

import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.item.ItemInit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.casting.SpellCast;
import net.spell_engine.internals.casting.SpellCasterEntity;
import net.spell_engine.internals.casting.SpellCasting;
import net.spell_engine.internals.cost.Ammo;

public class ManaInject {


    /**
     * Prices only spells whose cost item id contains "rune" and none of the listed excluded words;
     * anything else, including a null cost or cost item, costs 0. The resolved cost is scaled by
     * the player's MANA_COST_ATTRIBUTE value times 0.01, so 100 keeps it unchanged and 50 halves
     * it.
     */
    private static float getManaCost(class_1657 player, Spell spell, SpellCast.Action action, float progress){
            if(spell.cost == null){
                return 0;

            }
            if(spell.cost.item == null ){
                return 0;

            }
           if(spell.cost != null&& spell.cost.item.id != null&& spell.cost.item.id.contains("rune") && !spell.cost.item.id.contains("arrow")&& !spell.cost.item.id.contains("bullet")&& !spell.cost.item.id.contains("jacket")&& !spell.cost.item.id.contains("round")&& !spell.cost.item.id.contains("cartrdge") ) {
                float mult = (float) (player.method_45325(Rpgmana.MANA_COST_ATTRIBUTE)* 0.01f);
               return mult  * ManaCosts.resolveCost(player, spell);
            }
            return 0;


    }

    /**
     * Case-insensitive find, so the pattern may match any part of the id; a null id or a null or
     * empty pattern never matches, so an empty blacklist blocks nothing. The pattern is compiled
     * on every call.
     */
    private static boolean matches(String s, String regex) {
        if(s == null){
            return false;
        }
        if(regex == null || regex.isEmpty() ){
            return false;
        }
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }



    /**
     * True when mana pays for the spell: the casting listener's checks in its order (no ranged weapon
     * held, the id not blacklisted, a positive mana price the caster can afford).
     */
    public static boolean paysWithMana(class_1657 player, Spell spell, class_1799 itemstack) {
        var id = SpellRegistry.from(player.method_37908()).method_10221(spell);
        if (itemstack.method_7909() instanceof class_1811 || matches(String.valueOf(id), Rpgmana.config.blacklist_spell_casting_regex)) {
            return false;
        }
        float manaCost = getManaCost(player, spell, SpellCast.Action.RELEASE, 1);
        return manaCost > 0 && ManaCosts.canAfford(player, manaCost);
    }

    public static void init(){
        // Every path returns the result of SpellCasting.attempt for the same player, stack and id;
        // only the final flag differs.
        SpellEvents.CASTING_ATTEMPT.POST.register((args) ->
        {
            class_1657 player = args.caster();
            class_6880<Spell> entry = args.spell();
            var id = entry.method_55840();
            class_1799 itemstack = player.method_5998(class_1268.field_5808);
            if (!(itemstack.method_7909() instanceof class_1811 ) && !matches(id,Rpgmana.config.blacklist_spell_casting_regex)){
                // The spell is looked up again by parsing the entry's id string rather than taken
                // from the entry.
                float manaCost = getManaCost(player, SpellRegistry.from(player.method_37908()).method_10223(class_2960.method_12829(id)), SpellCast.Action.RELEASE,1);
                if (manaCost > 0 ){
                    if (ManaCosts.canAfford(player, manaCost)){
                        // The last argument is false only when a positive cost can be afforded.
                        // Every other path passes true.
                        return SpellCasting.attempt(
                                player,
                                itemstack,
                                class_2960.method_12829(id),
                                false);
                    }
                    else {
                        return SpellCasting.attempt(
                                player,
                                itemstack,
                                class_2960.method_12829(id),
                                true);
                    }
                }
            }
                // Reached for class_1811 items, blacklisted ids and spells whose mana cost is 0.
                return SpellCasting.attempt(
                        player,
                        itemstack,
                        class_2960.method_12829(id),
                        true);


        });
        // Spends mana only when the stack is not a class_1811 item, Ammo.ammoForSpell resolves the
        // cast's cost item to ItemInit.MANA, the mana cost is positive and the id is not
        // blacklisted; no affordability check is made here.
        SpellEvents.COST_CONSUME.register((args) ->
        {
                    class_1657 player = args.caster();
                    class_6880<Spell> entry = args.spell();
                    SpellCast.Action action = SpellCast.Action.RELEASE;
                    float progress = 1;
                    Ammo.Result ammo = Ammo.ammoForSpell(player, entry.comp_349(), args.itemStack());


                    if (!(args.itemStack().method_7909() instanceof class_1811) && ammo.item() != null && ammo.item().item() != null && ammo.item().item().equals(ItemInit.MANA) && getManaCost(player, entry.comp_349(), action, progress)  > 0&&!matches(SpellRegistry.from(player.method_37908()).method_10221(entry.comp_349()).toString(),Rpgmana.config.blacklist_spell_casting_regex)) {
                        float cost = getManaCost(player, entry.comp_349(), SpellCast.Action.RELEASE, 1);
                        if(cost > 0){
                            // Mana is spent only when the player implements both SpellCasterEntity
                            // and ManaInterface; the cost is computed again and passed negated to
                            // spendMana.
                            if (player instanceof SpellCasterEntity caster && player instanceof ManaInterface mana) {
                                mana.spendMana(-getManaCost(player, entry.comp_349(), action, progress));

                            }
                        }
                    }

        });
    }

}
