// Stand-in for Minecraft 1.21.1's RenderTickCounter (class_9779; Mojang: DeltaTracker, its subclass).
package net.minecraft;

public class class_9779 {
}
