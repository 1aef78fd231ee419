// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597): records each model drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<String> drawn = new ArrayList<>();
}
