/*
 * Client entry point that registers key mappings and then sets up the evil-traumatized particle.
 * The particle type is linked to its provider, its render type is linked to an
 * EvilTraumatizedParticleGroup factory, and that group is placed in the draw order. Last, a
 * receiver is installed so that each MarshmallowStatePayloadS2C the server sends when tracking
 * starts is handed to ClientboundPackets.handleMarshmallowState.
 */
package net.syteren.marshmallowman;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleGroupRegistry;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.syteren.marshmallowman.keymapping.ModKeyMappings;
import net.syteren.marshmallowman.networking.ClientboundPackets;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;
import net.syteren.marshmallowman.particle.ModParticleRenderTypes;
import net.syteren.marshmallowman.particle.ModParticles;
import net.syteren.marshmallowman.particle.custom.EvilTraumatizedParticle;
import net.syteren.marshmallowman.particle.custom.EvilTraumatizedParticleGroup;
import net.minecraft.client.particle.ParticleRenderType;

public class MarshmallowManClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModKeyMappings.register();

        registerParticleFactories();
        registerParticleGroups();
        registerParticleOrdering();
        registerPacketReceivers();
    }

    private void registerPacketReceivers() {
        // A global receiver stays registered across connections instead of being tied to one
        // session.
        ClientPlayNetworking.registerGlobalReceiver(
                MarshmallowStatePayloadS2C.TYPE,
                ClientboundPackets::handleMarshmallowState
        );
    }

    private void registerParticleFactories() {
        ParticleProviderRegistry.getInstance().register(
                ModParticles.EVIL_TRAUMATIZED,
                new EvilTraumatizedParticle.Provider()
        );
    }

    private void registerParticleGroups() {
        // A constructor reference is passed so a new group instance can be created for this render
        // type whenever one is needed.
        ParticleGroupRegistry.register(
                ModParticleRenderTypes.EVIL_TRAUMATIZED,
                EvilTraumatizedParticleGroup::new
        );
    }

    private void registerParticleOrdering() {
        // Places the EVIL_TRAUMATIZED group in the particle draw order relative to the elder
        // guardian group.
        ParticleGroupRegistry.registerOrdering(
                ModParticleRenderTypes.EVIL_TRAUMATIZED,
                ParticleRenderType.ELDER_GUARDIANS
        );
    }
}
