// Stand-in for Minecraft's ClientboundLevelParticlesPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
/**
 * Keeps only the particle and position; Minecraft's packet also carries count, spread and speed.
 */
public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z) implements Packet { }
