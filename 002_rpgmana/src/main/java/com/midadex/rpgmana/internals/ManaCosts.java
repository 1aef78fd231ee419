/*
 * Prices a spell in mana. A manual price wins when one exists: a per-spell entry in
 * Rpgmana.config.spells, else the spell cost's own mana cost when it is not set to be calculated.
 * Otherwise the formula multiplies a base of 10 by payload, delivery, coverage and persistence
 * factors, adds flat utility points, floors the sum at 10 and scales it by the configured
 * coefficient.
 */
package com.midadex.rpgmana.internals;

import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.api.SpellcostMixinInterface;

import net.minecraft.class_1291;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;

import org.jetbrains.annotations.Nullable;

public final class ManaCosts {
    private static final float MINIMUM_FORMULA_COST = 10f;

    private ManaCosts() {}

    /**
     * Null means no manual price. The config lookup by id string is skipped when the id or the
     * config is null.
     */
    public static @Nullable Float manualCost(class_1657 player, Spell spell) {
        class_2960 spellId = SpellRegistry.from(player.method_37908()).method_10221(spell);
        if (spellId != null && Rpgmana.config != null) {
            var spellCost = Rpgmana.config.spells.get(spellId.toString());
            if (spellCost != null) {
                return spellCost;
            }
        }

        // Requires a non-null spell.cost; ManaInject's getManaCost returns 0 before reaching here
        // when it is null.
        if (!((SpellcostMixinInterface) spell.cost).calculateManaCost()) {
            return ((SpellcostMixinInterface) spell.cost).getManaCost();
        }
        return null;
    }

    public static boolean usesFormula(class_1657 player, Spell spell) {
        return manualCost(player, spell) == null;
    }

    public static float resolveCost(class_1657 player, Spell spell) {
        var manual = manualCost(player, spell);
        return manual != null ? manual.floatValue() : formulaCost(spell);
    }

    /**
     * When Rpgmana.usingIronsMana() is true the full cost must be covered; otherwise any mana
     * above zero is enough, so 5 mana affords a cost of 40 only in that second case.
     */
    public static boolean canAfford(class_1657 player, float cost) {
        double currentMana = ((ManaInterface) player).getMana();
        if (Rpgmana.usingIronsMana()) {
            return currentMana >= cost;
        }
        return currentMana > 0.0;
    }

    /**
     * Example with baseline 10 and coefficient 1: one non-homing projectile with damage
     * coefficient 0.8, range 20, no radius or lifetime, plus fire, gives payload 4, base 40,
     * utility 5, total 45. Without damage or heal the payload is 0, so the price is max(10,
     * utility).
     */
    public static float formulaCost(Spell spell) {
        float baseCost = MINIMUM_FORMULA_COST
                * payloadHearts(spell)
                * deliveryMultiplier(spell)
                * coverageMultiplier(spell)
                * persistenceMultiplier(spell);

        float total = Math.max(MINIMUM_FORMULA_COST, baseCost + utilityCost(spell));
        // The coefficient, 1 when config is null, is applied after the floor.
        return (Rpgmana.config != null ? Rpgmana.config.formula_cost_coefficient : 1.0f) * total;
    }

    /**
     * Chance-weighted sum of damage and heal spell power coefficients, with chance capped at 1 and
     * a chance of 0 or less counted as 1. Example: baseline 10, one heal of 1.0 at chance 0.5 and
     * three projectiles gives 10*0.5/2*3 = 7.5.
     */
    private static float payloadHearts(Spell spell) {
        if (spell.impacts == null) return 0f;
        float baseline = Rpgmana.config != null ? Rpgmana.config.formula_baseline_spell_power : 10f;
        float scaling = 0f;

        for (var impact : spell.impacts) {
            if (impact.action == null) continue;
            float multiplier = impact.chance > 0f ? Math.min(impact.chance, 1f) : 1f;
            if (impact.action.damage != null) {
                scaling += impact.action.damage.spell_power_coefficient * multiplier;
            }
            if (impact.action.heal != null) {
                scaling += impact.action.heal.spell_power_coefficient * multiplier;
            }
        }

        return baseline * scaling / 2f * projectileCount(spell);
    }

    private static int projectileCount(Spell spell) {
        if (spell.deliver == null || spell.deliver.projectile == null || spell.deliver.projectile.launch_properties == null) {
            return 1;
        }
        // Negative extra counts add nothing; extra_launch_count 2 gives 3.
        return 1 + Math.max(0, spell.deliver.projectile.launch_properties.extra_launch_count);
    }

    /**
     * First match wins: delivery type, then target type, then range. A projectile delivery with a
     * null projectile section falls through to the target checks.
     */
    private static float deliveryMultiplier(Spell spell) {
        Spell.Delivery.Type delivery = spell.deliver != null ? spell.deliver.type : null;
        if (delivery == Spell.Delivery.Type.PROJECTILE && spell.deliver.projectile != null) {
            var projectile = spell.deliver.projectile.projectile;
            boolean homing = projectile != null
                    && (projectile.homing_angle > 0f || projectile.homing_angles != null && projectile.homing_angles.length > 0);
            return homing ? 1.25f : 1.0f;
        }
        if (delivery == Spell.Delivery.Type.METEOR) {
            return 1.15f;
        }
        if (delivery == Spell.Delivery.Type.MELEE) {
            return 0.75f;
        }

        Spell.Target.Type target = spell.target != null ? spell.target.type : null;
        if (target == Spell.Target.Type.BEAM) {
            return 1.15f;
        }
        if (target == Spell.Target.Type.CASTER) {
            return 0.75f;
        }
        if (target == Spell.Target.Type.AREA) {
            // Only an angle strictly between 0 and 360 counts as a cone.
            boolean cone = spell.target.area != null
                    && spell.target.area.angle_degrees > 0f
                    && spell.target.area.angle_degrees < 360f;
            return cone ? 0.90f : 0.75f;
        }

        // Range bands apply only when no delivery or target type matched; range 7 gives 0.90.
        if (spell.range <= 5f) {
            return 0.75f;
        }
        if (spell.range <= 10f) {
            return 0.90f;
        }
        return spell.range >= 32f ? 1.15f : 1.0f;
    }

    /**
     * Takes the largest radius among the area impact, an area target's reach and any cloud
     * volumes.
     */
    private static float coverageMultiplier(Spell spell) {
        float radius = 0f;

        if (spell.area_impact != null) {
            radius = Math.max(radius, spell.area_impact.radius);
        }
        if (spell.target != null && spell.target.type == Spell.Target.Type.AREA) {
            float rangeMultiplier = spell.target.area != null ? spell.target.area.horizontal_range_multiplier : 1f;
            // A non-positive horizontal multiplier counts as 1, so range 3 with multiplier 0 gives
            // radius 3 and factor 1.50.
            radius = Math.max(radius, spell.range * (rangeMultiplier > 0f ? rangeMultiplier : 1f));
        }
        if (spell.deliver != null && spell.deliver.clouds != null) {
            for (var cloud : spell.deliver.clouds) {
                if (cloud.volume != null) {
                    radius = Math.max(radius, cloud.volume.radius);
                }
            }
        }

        if (radius <= 0f) return 1.0f;
        if (radius <= 2f) return 1.25f;
        if (radius <= 4f) return 1.50f;
        if (radius <= 6f) return 1.80f;
        return 2.20f;
    }

    /**
     * Longest lifetime among clouds and impact spawns, with any summon counted as 20 seconds.
     */
    private static float persistenceMultiplier(Spell spell) {
        float effectiveDuration = 0f;

        if (spell.deliver != null && spell.deliver.clouds != null) {
            for (var cloud : spell.deliver.clouds) {
                effectiveDuration = Math.max(effectiveDuration, cloud.time_to_live_seconds);
            }
        }
        if (spell.impacts != null) {
            for (var impact : spell.impacts) {
                if (impact.action == null) continue;
                if (impact.action.spawns != null) {
                    for (var spawn : impact.action.spawns) {
                        effectiveDuration = Math.max(effectiveDuration, spawn.time_to_live_seconds);
                    }
                }
                if (impact.action.summon != null) {
                    effectiveDuration = Math.max(effectiveDuration, 20f);
                }
            }
        }

        if (effectiveDuration <= 0f) return 1f;
        if (effectiveDuration <= 3f) return 1.20f;
        if (effectiveDuration <= 10f) return 1.40f;
        // Rises linearly from 1.60 to 2.00 over 10 to 30 seconds, so 20 seconds gives 1.80;
        // exactly 10 seconds still gives 1.40.
        if (effectiveDuration <= 30f) return 1.60f + 0.40f * (effectiveDuration - 10f) / 20f;
        return 2.00f;
    }

    private static float utilityCost(Spell spell) {
        if (spell.impacts == null) return 0f;

        float utility = 0f;
        boolean hasDamage = false;
        boolean hasHeal = false;
        // This pass must finish first because statusEffectUtility needs to know whether any impact
        // in the whole spell deals damage.
        for (var impact : spell.impacts) {
            if (impact.action == null) continue;
            hasDamage |= impact.action.damage != null && impact.action.damage.spell_power_coefficient > 0f;
            hasHeal |= impact.action.heal != null && impact.action.heal.spell_power_coefficient > 0f;
        }

        for (var impact : spell.impacts) {
            var action = impact.action;
            if (action == null) continue;

            if (action.fire != null) utility += 5f;
            // Fire plus knockback 1.5 in one impact adds 10.
            if (action.damage != null && action.damage.knockback >= 1f) utility += 5f;
            if (action.status_effect != null && action.status_effect.effect_id != null) {
                utility += statusEffectUtility(spell, action, hasDamage);
            }
            if (action.immunity != null) utility += 25f;
            if (action.teleport != null) utility += teleportUtility(action.teleport);
            if ((action.spawns != null && !action.spawns.isEmpty()) || action.summon != null) utility += 25f;
        }

        // Added once per spell, not per impact.
        if (hasDamage && hasHeal) utility += 8f;
        return utility;
    }

    /**
     * A configured cost for the effect id wins; otherwise the registered effect's category
     * decides, and an unregistered id scores 0.
     */
    private static float statusEffectUtility(Spell spell, Spell.Impact.Action action, boolean spellDealsDamage) {
        String effectId = action.status_effect.effect_id;
        if (Rpgmana.config != null) {
            var configured = Rpgmana.config.utility_effect_costs.get(effectId);
            if (configured != null) {
                return configured;
            }
        }

        class_1291 effect = class_7923.field_41174.method_10223(class_2960.method_12829(effectId));
        if (effect == null) return 0f;

        // Category field_18272 costs 10 at amplifier 1 or higher and 5 at amplifier 0.
        if (effect.method_18792() == class_4081.field_18272) {
            return action.status_effect.amplifier >= 1 ? 10f : 5f;
        }
        // Category field_18271 is free on a damaging spell, else 15 when applied to the caster or
        // on a caster-targeted spell, and 20 otherwise.
        if (effect.method_18792() == class_4081.field_18271) {
            if (spellDealsDamage) return 0f;
            boolean supportOnly = action.apply_to_caster
                    || spell.target != null && spell.target.type == Spell.Target.Type.CASTER;
            return supportOnly ? 15f : 20f;
        }
        return 0f;
    }

    /**
     * Forward teleports cost 15, or 30 past distance 16, with a missing forward section read as 0;
     * other modes cost 30.
     */
    private static float teleportUtility(Spell.Impact.Action.Teleport teleport) {
        if (teleport.mode == Spell.Impact.Action.Teleport.Mode.FORWARD) {
            float distance = teleport.forward != null ? teleport.forward.distance : 0f;
            return distance > 16f ? 30f : 15f;
        }
        return 30f;
    }
}
