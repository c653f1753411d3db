// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(RegistryFriendlyByteBuf buffer) { return buffer.readVarInt(); }
        public void encode(RegistryFriendlyByteBuf buffer, Integer value) { buffer.writeVarInt(value); }
    };

    StreamCodec<RegistryFriendlyByteBuf, Byte> BYTE = new StreamCodec<>() {
        public Byte decode(RegistryFriendlyByteBuf buffer) { return buffer.readByte(); }
        public void encode(RegistryFriendlyByteBuf buffer, Byte value) { buffer.writeByte(value); }
    };
}
