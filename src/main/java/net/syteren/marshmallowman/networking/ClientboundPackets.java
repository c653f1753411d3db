package net.syteren.marshmallowman.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.syteren.marshmallowman.accessor.AvatarMarshmallowAccessor;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.Entity;

public class ClientboundPackets {
    /**
     * Stores the new skin state on the avatar with that id in the client level. Ids the client
     * does not hold, and entities that are not avatars, are ignored.
     */
    public static void handleMarshmallowState(MarshmallowStatePayloadS2C payload, ClientPlayNetworking.Context context) {
        Entity entity = context.client().level.getEntity(payload.entityId());
        if (entity instanceof Avatar avatar) {
            AvatarMarshmallowAccessor.setSkinState(avatar, payload.state());
        }
    }
}
