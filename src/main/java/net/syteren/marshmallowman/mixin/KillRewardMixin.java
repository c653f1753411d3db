/*
 * Rewards a player for a kill from the tail of LivingEntity.hurtServer, once damage was applied
 * and the victim is dead or dying. A killer with EVIL gains absorption, and a killer with
 * MARSHMALLOW_MANIA has that effect lengthened; both rewards apply when the killer has both
 * effects.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.util.ExtensionTracker;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class KillRewardMixin {

    @Inject(method = "hurtServer", at = @At("TAIL"))
    private void onHurtServer(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false return means the hit was not applied, so it earns no reward.
        if (!cir.getReturnValue()) return;

        LivingEntity victim = (LivingEntity) (Object) this;
        if (!victim.isDeadOrDying()) return;

        if (!(source.getEntity() instanceof Player killer)) return;

        // Evil Marshmallow Man: grant 4 absorption points per kill (8 for a player), capped at 20
        if (killer.hasEffect(ModEffects.EVIL)) {
            float current = killer.getAbsorptionAmount();
            float healAmount = victim instanceof Player ? 8f : 4f;
            // Example: 14 absorption plus 8 for a player kill gives 22, which is clamped to 20.
            killer.setAbsorptionAmount(Math.min(current + healAmount, 20.0f));
        }

        // Marshmallow Mania: extend duration by 10 seconds per kill
        if (killer.hasEffect(ModEffects.MARSHMALLOW_MANIA)) {
            MobEffectInstance existing = killer.getEffect(ModEffects.MARSHMALLOW_MANIA);
            if (existing != null) {
                // The flag is raised only around this addEffect call, and finally lowers it even
                // if addEffect throws.
                ExtensionTracker.setExtendingMania(true);
                try {
                    // Re-adding keeps the amplifier and display flags; 600 remaining ticks become
                    // 800.
                    killer.addEffect(new MobEffectInstance(
                            ModEffects.MARSHMALLOW_MANIA,
                            existing.getDuration() + 200, // +10 seconds (200 ticks)
                            existing.getAmplifier(),
                            existing.isAmbient(),
                            existing.isVisible(),
                            existing.showIcon()
                    ));
                } finally {
                    ExtensionTracker.setExtendingMania(false);
                }
            }
        }
    }
}
