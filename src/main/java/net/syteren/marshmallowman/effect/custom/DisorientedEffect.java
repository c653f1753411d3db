/*
 * Defines a harmful effect that slows movement, mining and attacking while it lasts, and on every
 * tick re-applies blindness and nausea. When it starts on a player on the server, it plays the
 * transform-off sound. The mania effects apply it for 80 ticks at amplifier 2 when they end.
 */
package net.syteren.marshmallowman.effect.custom;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class DisorientedEffect extends MobEffect {
    public DisorientedEffect() {
        // The three modifiers below use ADD_MULTIPLIED_TOTAL, which multiplies the final attribute
        // value by one plus the amount. For example, -0.15 turns a movement speed of 0.1 into
        // 0.085, and -0.25 leaves 75% of block break speed.
        super(MobEffectCategory.HARMFUL, 0x3F003F);

        // Slow movement speed
        addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                MarshmallowMan.id("effect.disoriented_slowness"),
                -0.15,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // Slow block breaking speed (mining fatigue replacement)
        addAttributeModifier(
                Attributes.BLOCK_BREAK_SPEED,
                MarshmallowMan.id("effect.disoriented_mining_fatigue"),
                -0.25,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // Slow attack speed
        addAttributeModifier(
                Attributes.ATTACK_SPEED,
                MarshmallowMan.id("effect.disoriented_attack_slowdown"),
                -0.15,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        super.onEffectStarted(entity, amplifier);

        // The sound is played only on the server side, and the null first argument means that no
        // player is left out of hearing it.
        if (entity instanceof Player player && player.level() instanceof ServerLevel level) {
            level.playSound(null, player,
                    ModSounds.TRANSFORM_OFF,
                    SoundSource.PLAYERS,
                    1.0f, 1.0f);
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
        // Apply blindness + nausea every tick
        return true;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // Each tick adds a fresh 100-tick blindness and nausea at the same amplifier, so both keep
        // being refreshed while Disoriented lasts and run out up to 100 ticks after it ends. The
        // three false flags make them non-ambient, with no particles and no icon.
        entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, amplifier, false, false, false));
        entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 100, amplifier, false, false, false));
        // Returning true keeps Disoriented active until its own duration runs out.
        return true;
    }
}
