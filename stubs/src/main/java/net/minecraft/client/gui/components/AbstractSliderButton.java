// Stand-in for Minecraft 1.21.1's AbstractSliderButton: a click or drag sets the 0..1 value from the
// mouse x; a change calls applyValue, then updateMessage.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onDrag(mouseX, mouseY);
    }

    @Override
    public void onDrag(double mouseX, double mouseY) {
        double newValue = Mth.clamp((float) ((mouseX - (x + 4)) / (width - 8)), 0f, 1f);
        if (newValue != value) {
            value = newValue;
            applyValue();
        }
        updateMessage();
    }
}
