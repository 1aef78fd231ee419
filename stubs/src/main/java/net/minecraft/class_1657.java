// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657; Mojang: Player, its subclass, of which the game
// makes its players): the held items and the inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;
    public final List<class_1799> inventory = new ArrayList<>();

    /** PlayerEntity.getStackInHand(hand). */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }
}
