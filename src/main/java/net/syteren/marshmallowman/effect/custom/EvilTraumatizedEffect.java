package net.syteren.marshmallowman.effect.custom;

import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Given by the evil laugh. The client shakes the camera and darkens the screen edges while it
 * lasts; the server plays a heartbeat when it starts.
 */
public class EvilTraumatizedEffect extends MobEffect {
    public EvilTraumatizedEffect() {
        super(MobEffectCategory.HARMFUL, 0x2B0000); // Dark red color for the effect
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        super.onEffectStarted(entity, amplifier);

        if (entity instanceof Player player && player.level() instanceof ServerLevel level) {
            level.playSound(null, player, ModSounds.HEARTBEAT, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }
}
