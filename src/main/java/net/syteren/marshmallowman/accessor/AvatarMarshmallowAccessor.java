/*
 * Attaches a byte skin state (NONE, NORMAL or EVIL) to Avatar entities. The static helpers cast
 * the avatar to this interface, so if Avatar does not implement it they throw a
 * ClassCastException.
 */
package net.syteren.marshmallowman.accessor;

import net.minecraft.world.entity.Avatar;

public interface AvatarMarshmallowAccessor {
    byte NONE = 0;
    byte NORMAL = 1;
    byte EVIL = 2;

    byte marshmallowman$getSkinState();
    void marshmallowman$setSkinState(byte state);

    static byte getSkinState(Avatar avatar) {
        return ((AvatarMarshmallowAccessor) avatar).marshmallowman$getSkinState();
    }

    static void setSkinState(Avatar avatar, byte state) {
        ((AvatarMarshmallowAccessor) avatar).marshmallowman$setSkinState(state);
    }
}
