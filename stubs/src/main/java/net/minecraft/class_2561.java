// Stand-in for Minecraft 1.21.1's Text (class_2561), the intermediary name of Component.
package net.minecraft;

import net.minecraft.network.chat.Component;

public class class_2561 extends Component {
    public class_2561(String text, boolean translatable) {
        super(text, translatable);
    }

    /** Text.translatable(key). */
    public static class_2561 method_43471(String key) {
        return translatable(key);
    }

    /** Text.literal(text). */
    public static class_2561 method_43470(String text) {
        return literal(text);
    }
}
