// Stand-in for Minecraft 1.21.1's TooltipType (class_1836).
package net.minecraft;

public class class_1836 {
}
