/*
 * Adds two boolean flags to AvatarRenderState and exposes them through AvatarRenderStateAccessor.
 * Each flag is read by a no-argument method and written by the same-named method that takes a
 * boolean.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.accessor.AvatarRenderStateAccessor;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public abstract class AvatarRenderStateEffectMixin implements AvatarRenderStateAccessor {

    /**
     * Both flags default to false, so a render state that nobody has set reports neither effect.
     */
    @Unique
    private boolean marshmallowman$hasEffect;

    @Unique
    private boolean marshmallowman$hasEvilEffect;

    @Override
    public boolean marshmallowman$hasEffect() {
        return this.marshmallowman$hasEffect;
    }

    @Override
    public void marshmallowman$hasEffect(boolean value) {
        this.marshmallowman$hasEffect = value;
    }

    @Override
    public boolean marshmallowman$hasEvilEffect() {
        return this.marshmallowman$hasEvilEffect;
    }

    @Override
    public void marshmallowman$hasEvilEffect(boolean value) {
        this.marshmallowman$hasEvilEffect = value;
    }
}
