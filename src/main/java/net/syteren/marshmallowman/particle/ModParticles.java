/*
 * Creates the evil traumatized particle type and adds it to the particle type registry under the
 * mod's identifier when registerParticles is called.
 */
package net.syteren.marshmallowman.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

public class ModParticles {
    /**
     * simple(false) makes a type with no extra parameters, and false leaves it subject to the
     * client's particle settings.
     */
    public static final SimpleParticleType EVIL_TRAUMATIZED =
            FabricParticleTypes.simple(false);

    public static void registerParticles() {
        Registry.register(
                BuiltInRegistries.PARTICLE_TYPE,
                MarshmallowMan.id("evil_traumatized"),
                EVIL_TRAUMATIZED
        );
        MarshmallowMan.LOGGER.info("Registering Particles for marshmallowman");
    }
}
