package com.midadex.globehud.api;

/** An element's on-screen rectangle in scaled GUI pixels. */
public record HudRect(int x, int y, int w, int h) {

    /** The same size, moved by the given pixels. */
    public HudRect offset(int dx, int dy) {
        return new HudRect(x + dx, y + dy, w, h);
    }

    /** True when the point lies inside; the right and bottom edges are outside. */
    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }
}
