// Stand-in for Minecraft 1.21.1's DeltaTracker: the Mojang name of class_9779.
package net.minecraft.client;

import net.minecraft.class_9779;

public class DeltaTracker extends class_9779 {
}
