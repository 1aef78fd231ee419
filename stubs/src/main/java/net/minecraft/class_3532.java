// Stand-in for Minecraft 1.21.1's MathHelper (class_3532), the intermediary name of Mth.
package net.minecraft;

import net.minecraft.util.Mth;

public class class_3532 extends Mth {
}
