// Stand-in for Minecraft 1.21.1's ItemRenderer (class_918): handed to model rendering.
package net.minecraft;

public class class_918 {
}
