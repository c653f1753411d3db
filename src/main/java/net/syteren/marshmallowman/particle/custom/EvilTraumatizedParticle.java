/*
 * A client particle that draws no sprite of its own. It holds a head model and a translucent
 * render type bound to the evil skin texture. It exposes its age, lifetime, model and render type
 * so that EvilTraumatizedParticleGroup can build a draw snapshot of it each frame. Its provider
 * passes only the level and position to the constructor.
 */
package net.syteren.marshmallowman.particle.custom;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.particle.ModParticleRenderTypes;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class EvilTraumatizedParticle extends Particle {
    private static final Identifier EVIL_SKIN =
            MarshmallowMan.id("textures/entity/evil-marshmallowman-skin.png");

    protected final EvilHeadModel model;
    protected final RenderType renderType;

    EvilTraumatizedParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.model = new EvilHeadModel();
        this.renderType = RenderTypes.entityTranslucent(EVIL_SKIN);

        // The lifetime of 30 ticks is the denominator of the group's ageScale, so it sets how fast
        // the head fades and tilts. Zero gravity keeps it from falling.
        this.lifetime = 30;
        gravity = 0.0F;
    }

    /**
     * Puts the particle in the custom render type rather than a vanilla one.
     */
    @Override
    public ParticleRenderType getGroup() {
        return ModParticleRenderTypes.EVIL_TRAUMATIZED;
    }

    public int getAge() {
        return this.age;
    }

    public int getLifetime() {
        return this.lifetime;
    }

    public EvilHeadModel getModel() {
        return this.model;
    }

    public RenderType getRenderType() {
        return this.renderType;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type,
                                       ClientLevel level,
                                       double x, double y, double z,
                                       double vx, double vy, double vz,
                                       RandomSource random) {
            // The velocity and random arguments are dropped.
            return new EvilTraumatizedParticle(level, x, y, z);
        }
    }
}
