// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import java.util.*;

import net.minecraft.server.level.*;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean pvp = true;

    /**
     * Runs at once; Minecraft queues calls from other threads.
     */
    public void execute(Runnable task) { task.run(); }
    public ServerLevel overworld() { return overworld; }
    public List<ServerPlayer> getPlayers() { return players; }
    public boolean isPvpAllowed() { return pvp; }
    public void setPvpAllowed(boolean pvp) { this.pvp = pvp; }
}
