// Stand-in for Minecraft's ParticleGroup.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.state.level.ParticleGroupRenderState;

/**
 * Holds the particles of one group; each tick ages them all, then drops the dead.
 */
public abstract class ParticleGroup<P extends Particle> {
    protected final ParticleEngine engine;
    protected final List<P> particles = new ArrayList<>();

    public ParticleGroup(ParticleEngine engine) { this.engine = engine; }

    @SuppressWarnings("unchecked")
    public void add(Particle particle) { particles.add((P) particle); }

    public void tickParticles() {
        particles.forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }

    public int size() { return particles.size(); }
    public abstract ParticleGroupRenderState extractRenderState(Frustum frustum, Camera camera, float partialTick);
}
