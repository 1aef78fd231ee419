// Stand-in for Minecraft 1.21.1's World (class_1937): its time in ticks, which the host sets.
package net.minecraft;

public class class_1937 {
    public long time;

    /** World.getTime(). */
    public long method_8510() {
        return time;
    }
}
