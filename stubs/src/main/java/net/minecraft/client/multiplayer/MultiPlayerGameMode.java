// Stand-in for Minecraft 1.21.1's MultiPlayerGameMode: the game mode the host sets.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    public enum Mode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }

    public Mode mode = Mode.SURVIVAL;

    public boolean canHurtPlayer() {
        return mode == Mode.SURVIVAL || mode == Mode.ADVENTURE;
    }
}
