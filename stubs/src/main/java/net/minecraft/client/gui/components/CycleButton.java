// Stand-in for Minecraft 1.21.1's CycleButton, the on/off kind: a click flips it and calls its listener.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final OnValueChange<T> listener;
    private boolean value;

    @FunctionalInterface
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    private CycleButton(int x, int y, int width, int height, Component label, boolean value, OnValueChange<T> listener) {
        // The message here is a literal made of the label text plus ON or OFF, whereas the game
        // builds it from translatable option text.
        super(x, y, width, height, Component.literal(label.getString() + ": " + (value ? "ON" : "OFF")));
        this.label = label;
        this.value = value;
        this.listener = listener;
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return new Builder<>(initial);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(double mouseX, double mouseY) {
        value = !value;
        setMessage(Component.literal(label.getString() + ": " + (value ? "ON" : "OFF")));
        listener.onValueChange(this, (T) Boolean.valueOf(value));
    }

    public static class Builder<T> {
        private final boolean initial;

        private Builder(boolean initial) {
            this.initial = initial;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> listener) {
            return new CycleButton<>(x, y, width, height, label, initial, listener);
        }
    }
}
