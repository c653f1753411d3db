/*
 * Changes the skin that avatars are drawn with, in two steps. After extractRenderState has filled
 * a render state, the avatar's synced skin byte is copied into two flags on that state. At the
 * start of getTextureLocation, those flags pick the texture. The evil flag is checked first, so
 * EVIL wins over the plain marshmallow skin. With neither flag set, vanilla runs unchanged and
 * returns the avatar's usual skin.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.accessor.AvatarMarshmallowAccessor;
import net.syteren.marshmallowman.accessor.AvatarRenderStateAccessor;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Draws avatars in a marshmallow state with the marshmallow skin, the evil one taking precedence.
 */
@Mixin(AvatarRenderer.class)
public class AvatarRendererMixin {
    @Unique
    private static final Identifier MARSHMALLOW_SKIN = MarshmallowMan.id("textures/entity/marshmallowman-skin.png");
    @Unique
    private static final Identifier EVIL_SKIN = MarshmallowMan.id("textures/entity/evil-marshmallowman-skin.png");

    /**
     * Copies the synced skin state into the render state: any marshmallow state sets hasEffect,
     * EVIL also sets hasEvilEffect.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void copySkinState(Avatar avatar, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // Injected at TAIL so that these writes come after vanilla has filled the state. Any state
        // other than NONE sets hasEffect, and only EVIL also sets hasEvilEffect.
        byte skinState = AvatarMarshmallowAccessor.getSkinState(avatar);
        AvatarRenderStateAccessor.setHasEffect(state, skinState != AvatarMarshmallowAccessor.NONE);
        AvatarRenderStateAccessor.setHasEvilEffect(state, skinState == AvatarMarshmallowAccessor.EVIL);
    }

    /**
     * setReturnValue on a cancellable HEAD injection skips the vanilla lookup. Leaving cir
     * untouched lets that lookup run.
     */
    @Inject(method = "getTextureLocation", at = @At("HEAD"), cancellable = true)
    private void useMarshmallowSkin(AvatarRenderState state, CallbackInfoReturnable<Identifier> cir) {
        if (AvatarRenderStateAccessor.getHasEvilEffect(state)) {
            cir.setReturnValue(EVIL_SKIN);
        } else if (AvatarRenderStateAccessor.getHasEffect(state)) {
            cir.setReturnValue(MARSHMALLOW_SKIN);
        }
    }
}
