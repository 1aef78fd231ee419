// Stand-in for Minecraft 1.21.1's Player: the Mojang name of class_1657, with the food level.
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;
import net.minecraft.world.food.FoodData;

public class Player extends class_1657 {
    private final FoodData foodData = new FoodData();

    public FoodData getFoodData() {
        return foodData;
    }
}
