// Stand-in for Minecraft 1.21.1's TextRenderer (class_327), the intermediary name of Font.
package net.minecraft;

import net.minecraft.client.gui.Font;

public class class_327 extends Font {
}
