/*
 * An empty serverbound message meaning "play the evil laugh"; it carries no fields, so
 * StreamCodec.unit writes nothing and decodes to one shared instance. The evil_laugh id ties the
 * type registered in ModPackets to the client send and the server receiver.
 */
package net.syteren.marshmallowman.networking.packet;

import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record EvilLaughPayloadC2S() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EvilLaughPayloadC2S> TYPE =
            new CustomPacketPayload.Type<>(MarshmallowMan.id("evil_laugh"));

    public static final StreamCodec<RegistryFriendlyByteBuf, EvilLaughPayloadC2S> STREAM_CODEC =
            StreamCodec.unit(new EvilLaughPayloadC2S());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
