/*
 * Adjusts the damage amount at the start of LivingEntity.hurtServer and sets the shield-disable
 * time for marshmallow players. A player attacker with MARSHMALLOW_MANIA or EVIL adds a flat bonus
 * and plays a random punch sound. A player victim with either effect then takes a reduced share.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.EffectHelper;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class MeleeDamageMixin {

    /**
     * Replaces the first float argument, the incoming amount, before vanilla uses it.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private float modifyDamage(float amount, ServerLevel level, DamageSource source) {
        LivingEntity victim = (LivingEntity) (Object) this;
        float modified = amount;

        // getEntity is the responsible entity, so projectiles shot by such a player also get the
        // bonus.
        if (source.getEntity() instanceof Player attacker) {
            boolean isEvil = attacker.hasEffect(ModEffects.EVIL);
            boolean isRegular = attacker.hasEffect(ModEffects.MARSHMALLOW_MANIA);

            if (isRegular || isEvil) {
                // +8 flat damage
                modified = amount + 8.0f;

                // nextInt(3) yields 0, 1 or 2, so each punch sound has an equal chance.
                SoundEvent punchSound = switch (attacker.getRandom().nextInt(3)) {
                    case 0 -> ModSounds.PUNCH_1;
                    case 1 -> ModSounds.PUNCH_2;
                    default -> ModSounds.PUNCH_3;
                };
                // A null player argument excludes nobody, so the attacker hears the punch too.
                level.playSound(null, attacker, punchSound, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }

        // Both effects reduce incoming damage to 0.75x
        if (victim instanceof Player player &&
                (player.hasEffect(ModEffects.EVIL) || player.hasEffect(ModEffects.MARSHMALLOW_MANIA))) {
            // The bonus is added before this cut: a 5-damage hit between two affected players
            // becomes (5 + 8) x 0.75 = 9.75.
            modified *= 0.75f;
        }

        return modified;
    }

    /**
     * Entities that EffectHelper flags get a fixed 5-second shield disable in place of the vanilla
     * value.
     */
    @Inject(method = "getSecondsToDisableBlocking", at = @At("RETURN"), cancellable = true)
    private void disableShieldForMarshmallow(CallbackInfoReturnable<Float> cir) {
        if (EffectHelper.hasMarshmallowEffect((LivingEntity) (Object) this)) {
            cir.setReturnValue(5f);
        }
    }
}
