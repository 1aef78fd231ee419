// Stand-in for Minecraft 1.21.1's FoodData: the food level the host sets.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }
}
