/*
 * Registers the mod's two custom play payloads with Fabric, and registerPackets is the single
 * entry point for it. The serverbound laugh payload gets both a codec and a server receiver. The
 * clientbound marshmallow state payload only gets its type and codec registered here.
 */
package net.syteren.marshmallowman.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.networking.packet.EvilLaughPayloadC2S;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;
import net.minecraft.network.RegistryFriendlyByteBuf;

public class ModPackets {
    private static void registerServerbound(PayloadTypeRegistry<RegistryFriendlyByteBuf> registry) {
        registry.register(EvilLaughPayloadC2S.TYPE, EvilLaughPayloadC2S.STREAM_CODEC);
        // Fabric calls this receiver off the main server thread, which is why the handler
        // reschedules its work with server().execute.
        ServerPlayNetworking.registerGlobalReceiver(EvilLaughPayloadC2S.TYPE, ServerboundPackets::handleEvilLaughPayload);
    }

    private static void registerClientbound(PayloadTypeRegistry<RegistryFriendlyByteBuf> registry) {
        // Only the type and codec are registered, so the server can encode and send this payload;
        // no receiver for it is set up here.
        registry.register(MarshmallowStatePayloadS2C.TYPE, MarshmallowStatePayloadS2C.STREAM_CODEC);
    }

    public static void registerPackets() {
        registerServerbound(PayloadTypeRegistry.serverboundPlay());
        registerClientbound(PayloadTypeRegistry.clientboundPlay());
        MarshmallowMan.LOGGER.info("Registering Packets for marshmallowman");
    }
}
