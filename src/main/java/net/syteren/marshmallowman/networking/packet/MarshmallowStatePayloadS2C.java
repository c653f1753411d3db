/*
 * A clientbound message pairing an entity id with a one-byte state value. Its type id and codec
 * are registered in ModPackets.
 */
package net.syteren.marshmallowman.networking.packet;

import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record MarshmallowStatePayloadS2C(int entityId, byte state) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<MarshmallowStatePayloadS2C> TYPE =
            new CustomPacketPayload.Type<>(MarshmallowMan.id("marshmallow_state"));

    /**
     * Fields are written in this order, entity id as a VarInt and then state as one byte, so
     * reordering them breaks decoding between peers. For example, entity id 300 takes two bytes as
     * a VarInt.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MarshmallowStatePayloadS2C> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, MarshmallowStatePayloadS2C::entityId,
            ByteBufCodecs.BYTE, MarshmallowStatePayloadS2C::state,
            MarshmallowStatePayloadS2C::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
