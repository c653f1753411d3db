/*
 * Adds two flags to AvatarRenderState: one for the plain effect and one for the evil effect. Each
 * flag has a getter and a same-named setter overload. The static helpers cast the render state to
 * this interface so callers can read or write the flags, and the cast succeeds only if the render
 * state class implements it.
 */
package net.syteren.marshmallowman.accessor;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public interface AvatarRenderStateAccessor {
    boolean marshmallowman$hasEffect();
    void marshmallowman$hasEffect(boolean hasEffect);

    boolean marshmallowman$hasEvilEffect();
    void marshmallowman$hasEvilEffect(boolean hasEvilEffect);

    static boolean getHasEffect(AvatarRenderState state) {
        return ((AvatarRenderStateAccessor) state).marshmallowman$hasEffect();
    }

    static void setHasEffect(AvatarRenderState state, boolean hasEffect) {
        ((AvatarRenderStateAccessor) state).marshmallowman$hasEffect(hasEffect);
    }

    static boolean getHasEvilEffect(AvatarRenderState state) {
        return ((AvatarRenderStateAccessor) state).marshmallowman$hasEvilEffect();
    }

    static void setHasEvilEffect(AvatarRenderState state, boolean hasEvilEffect) {
        ((AvatarRenderStateAccessor) state).marshmallowman$hasEvilEffect(hasEvilEffect);
    }
}
