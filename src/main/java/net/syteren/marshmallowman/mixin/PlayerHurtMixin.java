package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class PlayerHurtMixin {

    /**
     * With EVIL, the attacker skips the vanilla checks and can harm any player. Vanilla asks the
     * victim (this) whether the attacker (other) may harm it, so only other's effects are looked at.
     */
    @Inject(method = "canHarmPlayer", at = @At("HEAD"), cancellable = true)
    private void overrideCanHarmPlayer(Player other,
                                       CallbackInfoReturnable<Boolean> cir) {
        if (other.hasEffect(ModEffects.EVIL)) {
            cir.setReturnValue(true);
        }
    }
}
