// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587): a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public Matrix4f top() {
        return stack.getLast();
    }

    /** MatrixStack.push(). */
    public void method_22903() {
        stack.addLast(new Matrix4f(top()));
    }

    /** MatrixStack.pop(). */
    public void method_22909() {
        stack.removeLast();
    }

    /** MatrixStack.multiply(rotation). */
    public void method_22907(Quaternionf rotation) {
        top().rotate(rotation);
    }

    /** MatrixStack.translate(x, y, z). */
    public void method_46416(float x, float y, float z) {
        top().translate(x, y, z);
    }

    /** MatrixStack.scale(x, y, z). */
    public void method_22905(float x, float y, float z) {
        top().scale(x, y, z);
    }
}
