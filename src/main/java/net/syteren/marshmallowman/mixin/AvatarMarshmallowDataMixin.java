/*
 * Adds a byte skin-state field to every Avatar and exposes it through AvatarMarshmallowAccessor;
 * AvatarEffectSyncMixin reads it to detect changes and writes it before broadcasting.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.accessor.AvatarMarshmallowAccessor;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Avatar.class)
public abstract class AvatarMarshmallowDataMixin implements AvatarMarshmallowAccessor {

    /**
     * Starts at Java's default of 0 for a new avatar.
     */
    @Unique
    private byte marshmallowman$skinState;

    @Override
    public byte marshmallowman$getSkinState() {
        return this.marshmallowman$skinState;
    }

    @Override
    public void marshmallowman$setSkinState(byte state) {
        this.marshmallowman$skinState = state;
    }
}
