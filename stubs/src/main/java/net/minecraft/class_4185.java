// Stand-in for Minecraft 1.21.1's ButtonWidget (class_4185), made through its Builder (class_7840): a
// click calls its PressAction (class_4241).
package net.minecraft;

import net.minecraft.client.gui.components.AbstractWidget;

public class class_4185 extends AbstractWidget {
    private final class_4241 onPress;

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /**
     * Private here, and without the narration supplier argument, unlike Minecraft's protected
     * constructor, so code can make this button only through the builder and never subclass it.
     */
    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** ButtonWidget.builder(message, onPress). */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** Builder.dimensions(x, y, width, height). */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Builder.build(). */
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
