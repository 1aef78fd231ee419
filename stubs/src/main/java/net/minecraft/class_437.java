// Stand-in for Minecraft 1.21.1's Screen (class_437), the intermediary name of Screen: init, close,
// adding a widget, and the client and size fields under those names.
package net.minecraft;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class class_437 extends Screen {
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        super(title);
    }

    @Override
    protected final void init() {
        field_22787 = (class_310) minecraft;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    /** Screen.init(). */
    protected void method_25426() {
    }

    /** Screen.addDrawableChild(widget). */
    protected <T extends AbstractWidget> T method_37063(T widget) {
        return addRenderableWidget(widget);
    }

    @Override
    public final void onClose() {
        method_25419();
    }

    /** Screen.close(). */
    public void method_25419() {
        super.onClose();
    }
}
