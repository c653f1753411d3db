/*
 * Holds the render type that evil traumatized particles report as their group.
 */
package net.syteren.marshmallowman.particle;

import net.minecraft.client.particle.ParticleRenderType;

public class ModParticleRenderTypes {
    public static final ParticleRenderType EVIL_TRAUMATIZED =
            new ParticleRenderType("evil_traumatized");
}
