// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310), the intermediary name of Minecraft.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_310 extends Minecraft {
}
