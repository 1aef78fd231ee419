// Stand-in for Minecraft 1.21.1's RenderLayer (class_1921): a named layer.
package net.minecraft;

public record class_1921(String name) {
}
