/*
 * Shakes the local player's view on every client tick while the EVIL_TRAUMATIZED effect is active,
 * adding random yaw and pitch offsets scaled by the effect's amplifier.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class CameraJitterMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        Player player = (Player) (Object) this;

        if (!player.level().isClientSide()) return;
        // Only the client's own player is jittered; other players' copies on this client keep
        // their rotation.
        if (player != Minecraft.getInstance().player) return;

        MobEffectInstance effect = player.getEffect(ModEffects.EVIL_TRAUMATIZED);
        if (effect == null) return;

        int amplifier = effect.getAmplifier();
        // Offsets lie in [-0.5, 0.5) times strength: amplifier 0 gives strength 0.5, up to 0.25
        // degrees each way, and amplifier 2 gives 1.5, up to 0.75.
        float strength = 0.5F * (amplifier + 1);

        player.setYRot(player.getYRot() + (player.getRandom().nextFloat() - 0.5F) * strength);
        player.setXRot(player.getXRot() + (player.getRandom().nextFloat() - 0.5F) * strength);
    }
}
