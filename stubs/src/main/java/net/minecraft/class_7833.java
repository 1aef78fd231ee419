// Stand-in for Minecraft 1.21.1's RotationAxis (class_7833): rotations about an axis, in JOML quaternions.
package net.minecraft;

import org.joml.Quaternionf;

public record class_7833(float x, float y, float z) {
    /** RotationAxis.POSITIVE_Y. */
    public static final class_7833 field_40716 = new class_7833(0, 1, 0);

    public Quaternionf rotationDegrees(float degrees) {
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z);
    }
}
