// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public void tick() {
        super.tick();
        // Dead players respawn and dead mobs are dropped in this same tick, where Minecraft waits
        // for the client's respawn request and a death animation.
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof ServerPlayer player && player.isDeadOrDying()) {
                player.respawn();
            } else if (entity instanceof LivingEntity living && living.isDeadOrDying()) {
                entities.remove(entity);
            } else {
                entity.tick();
            }
        }
    }

    public void playSound(Entity except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) {
        Main.print("[sound] " + sound.location() + " at " + source.getScoreboardName());
    }

    public boolean sendParticles(ServerPlayer player, ParticleOptions particle, boolean overrideLimiter, boolean alwaysShow,
            double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        player.connection.send(new ClientboundLevelParticlesPacket(particle, x, y, z));
        return true;
    }
}
