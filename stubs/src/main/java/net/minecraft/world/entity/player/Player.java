// Stand-in for Minecraft 1.21.1's Player: the Mojang name of class_1657, with the food level; the game's
// players are of this class, and Spell Engine makes every player a spell caster.
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;
import net.minecraft.world.food.FoodData;
import net.spell_engine.internals.casting.SpellCasterEntity;

public class Player extends class_1657 implements SpellCasterEntity {
    private final FoodData foodData = new FoodData();

    public FoodData getFoodData() {
        return foodData;
    }
}
