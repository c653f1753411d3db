// Stand-in for Minecraft's server-side connection of a player.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * No network here: the local client handles it directly; others just print.
     */
    public void send(Packet packet) {
        Minecraft client = Minecraft.getInstance();
        if (client != null && client.player != null && client.player.getId() == player.getId()) {
            client.handlePacket(packet);
        } else {
            Main.print("[packet] to " + player.getScoreboardName() + ": " + packet);
        }
    }
}
