// Stand-in for Minecraft 1.21.1's Minecraft (intermediary: class_310, its subclass, of which the game makes
// its one instance): the state the host sets (player, screen, game mode, options) and one frame, tick
// or key press at a time.
package net.minecraft.client;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_437;
import net.minecraft.class_918;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static class_310 instance;

    public Player player;
    /** The client player under its intermediary name; setPlayer sets both. */
    public class_1657 field_1724;
    public Screen screen;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Options options = new Options();
    public final Font font = new class_327();
    /** The font under its intermediary name. */
    public final class_327 field_1772 = (class_327) font;
    public final class_329 gui = new class_329();
    public int guiWidth = 427;
    public int guiHeight = 240;
    private final class_918 itemRenderer = new class_918();

    public static Minecraft getInstance() {
        return class_310.method_1551();
    }

    /** MinecraftClient.getInstance(). */
    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public void setPlayer(Player player) {
        this.player = player;
        this.field_1724 = player;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, guiWidth, guiHeight);
    }

    /** MinecraftClient.setScreen(screen). */
    public void method_1507(class_437 screen) {
        setScreen(screen);
    }

    /** MinecraftClient.getItemRenderer(). */
    public class_918 method_1480() {
        return itemRenderer;
    }

    /** One frame: the HUD layers, then the open screen; returns the recorded draw calls. */
    public List<String> renderFrame(int mouseX, int mouseY) {
        GuiGraphics context = new GuiGraphics(guiWidth, guiHeight);
        gui.render(context, new DeltaTracker());
        if (screen != null) screen.render(context, mouseX, mouseY, 0f);
        return context.calls;
    }

    /** One client tick; the loader's hooks post the tick event after vanilla's tick. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** A key press: the key mappings bound to it are clicked, and the open screen is told. */
    public void pressKey(int keyCode) {
        for (KeyMapping mapping : options.keyMappings) {
            if (mapping.getKey() == keyCode) mapping.press();
        }
        if (screen != null) screen.keyPressed(keyCode, 0, 0);
    }
}
