// Stand-in for Minecraft 1.21.1's Registries (class_7923): status effects, attributes, items.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = vanillaEffects();
    /**
     * The attribute and item registries start out empty here, whereas the game's bootstrap fills
     * them with every vanilla attribute and item.
     */
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    private class_7923() {}

    /** The effect registry with every vanilla status effect, as the game's bootstrap fills it before any mod starts. */
    private static class_2378<class_1291> vanillaEffects() {
        class_2378<class_1291> effects = new class_2378<>();
        effect(effects, "speed", class_4081.field_18271);
        effect(effects, "slowness", class_4081.field_18272);
        effect(effects, "haste", class_4081.field_18271);
        effect(effects, "mining_fatigue", class_4081.field_18272);
        effect(effects, "strength", class_4081.field_18271);
        effect(effects, "instant_health", class_4081.field_18271);
        effect(effects, "instant_damage", class_4081.field_18272);
        effect(effects, "jump_boost", class_4081.field_18271);
        effect(effects, "nausea", class_4081.field_18272);
        effect(effects, "regeneration", class_4081.field_18271);
        effect(effects, "resistance", class_4081.field_18271);
        effect(effects, "fire_resistance", class_4081.field_18271);
        effect(effects, "water_breathing", class_4081.field_18271);
        effect(effects, "invisibility", class_4081.field_18271);
        effect(effects, "blindness", class_4081.field_18272);
        effect(effects, "night_vision", class_4081.field_18271);
        effect(effects, "hunger", class_4081.field_18272);
        effect(effects, "weakness", class_4081.field_18272);
        effect(effects, "poison", class_4081.field_18272);
        effect(effects, "wither", class_4081.field_18272);
        effect(effects, "health_boost", class_4081.field_18271);
        effect(effects, "absorption", class_4081.field_18271);
        effect(effects, "saturation", class_4081.field_18271);
        effect(effects, "glowing", class_4081.field_18273);
        effect(effects, "levitation", class_4081.field_18272);
        effect(effects, "luck", class_4081.field_18271);
        effect(effects, "unluck", class_4081.field_18272);
        effect(effects, "slow_falling", class_4081.field_18271);
        effect(effects, "conduit_power", class_4081.field_18271);
        effect(effects, "dolphins_grace", class_4081.field_18271);
        effect(effects, "bad_omen", class_4081.field_18273);
        effect(effects, "hero_of_the_village", class_4081.field_18271);
        effect(effects, "darkness", class_4081.field_18272);
        effect(effects, "trial_omen", class_4081.field_18273);
        effect(effects, "raid_omen", class_4081.field_18273);
        effect(effects, "wind_charged", class_4081.field_18272);
        effect(effects, "weaving", class_4081.field_18272);
        effect(effects, "oozing", class_4081.field_18272);
        effect(effects, "infested", class_4081.field_18272);
        return effects;
    }

    private static void effect(class_2378<class_1291> effects, String name, class_4081 category) {
        class_2378.method_47985(effects, ResourceLocation.withDefaultNamespace(name), new class_1291(category, 0));
    }
}
