// Stand-in for Minecraft 1.21.1's InputConstants: the key codes used.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_H = 72;
    public static final int KEY_ESCAPE = 256;

    public enum Type { KEYSYM }

    private InputConstants() {}
}
