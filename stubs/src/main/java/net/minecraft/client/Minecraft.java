// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.LivingEntity;

public class Minecraft {
    private static Minecraft instance;
    public final ClientLevel level = new ClientLevel();
    public LocalPlayer player;
    public final Gui gui = new Gui(this);
    public final ParticleEngine particleEngine = new ParticleEngine(level);

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }

    public void tick() {
        level.tick();
        player.tick();
        gui.tick();
        particleEngine.tick();
    }

    /**
     * Only the packet types below are handled, and a stop-sound packet is just printed; any other
     * packet, or one naming an entity that is not a living entity in the level, is ignored.
     */
    public void handlePacket(Packet packet) {
        if (packet instanceof ClientboundCustomPayloadPacket custom) {
            ClientPlayNetworking.receive(this, custom.payload());
        } else if (packet instanceof ClientboundStopSoundPacket stop) {
            Main.print("[sound] stopped " + stop.name() + " for " + player.getScoreboardName());
        } else if (packet instanceof ClientboundUpdateMobEffectPacket update
                && level.getEntity(update.entityId()) instanceof LivingEntity entity) {
            entity.forceAddEffect(update.effect(), null);
        } else if (packet instanceof ClientboundRemoveMobEffectPacket remove
                && level.getEntity(remove.entityId()) instanceof LivingEntity entity) {
            entity.removeEffectNoUpdate(remove.effect());
        } else if (packet instanceof ClientboundUpdateAttributesPacket attributes
                && level.getEntity(attributes.entityId()) instanceof LivingEntity entity) {
            entity.setAttributeModifiers(attributes.modifiers());
        } else if (packet instanceof ClientboundLevelParticlesPacket particle) {
            particleEngine.createParticle(particle.particle(), particle.x(), particle.y(), particle.z());
        }
    }
}
