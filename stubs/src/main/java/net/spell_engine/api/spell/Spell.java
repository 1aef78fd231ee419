// Stand-in for Spell Engine's Spell: the spell data read from a spell's JSON file (the fields used).
package net.spell_engine.api.spell;

import java.util.List;

public class Spell {
    public float range = 50;
    public Cost cost;
    public Target target;
    public Delivery deliver;
    public List<Impact> impacts;
    public AreaImpact area_impact;

    public static class Cost {
        public Item item;

        public static class Item {
            public String id;
        }
    }

    public static class Target {
        public enum Type { AERIAL, AREA, BEAM, CASTER, CURSOR }

        public Type type = Type.CURSOR;
        public Area area;

        public static class Area {
            public float horizontal_range_multiplier = 1;
            public float angle_degrees;
        }
    }

    public static class Delivery {
        public enum Type { DIRECT, PROJECTILE, METEOR, MELEE, CLOUD }

        public Type type = Type.DIRECT;
        public ShootProjectile projectile;
        public List<Cloud> clouds;

        public static class ShootProjectile {
            public Projectile projectile;
            public LaunchProperties launch_properties;

            public static class Projectile {
                public float homing_angle;
                public float[] homing_angles;
            }

            public static class LaunchProperties {
                public int extra_launch_count;
            }
        }

        public static class Cloud {
            public AreaImpact volume;
            public float time_to_live_seconds;
        }
    }

    public static class AreaImpact {
        public float radius;
    }

    public static class Impact {
        public float chance = 1;
        public Action action;

        public static class Action {
            public boolean apply_to_caster;
            public Damage damage;
            public Heal heal;
            public Object fire;
            public StatusEffect status_effect;
            public Object immunity;
            public Teleport teleport;
            public List<Spawn> spawns;
            public Object summon;

            public static class Damage {
                public float spell_power_coefficient = 1;
                public float knockback = 1;
            }

            public static class Heal {
                public float spell_power_coefficient = 1;
            }

            public static class StatusEffect {
                public String effect_id;
                public int amplifier;
            }

            public static class Teleport {
                public enum Mode { FORWARD, BEHIND_TARGET }

                public Mode mode;
                public Forward forward;

                public static class Forward {
                    public float distance;
                }
            }

            public static class Spawn {
                public float time_to_live_seconds;
            }
        }
    }
}
