/*
 * Answers whether a living entity has either mania effect, only the regular one, or only the evil
 * one, by checking the holders registered in ModEffects.
 */
package net.syteren.marshmallowman.effect;

import net.minecraft.world.entity.LivingEntity;

public class EffectHelper {
    public static boolean hasMarshmallowEffect(LivingEntity entity) {
        return entity.hasEffect(ModEffects.MARSHMALLOW_MANIA) || entity.hasEffect(ModEffects.EVIL);
    }

    public static boolean hasRegularEffect(LivingEntity entity) {
        return entity.hasEffect(ModEffects.MARSHMALLOW_MANIA);
    }

    public static boolean hasEvilEffect(LivingEntity entity) {
        return entity.hasEffect(ModEffects.EVIL);
    }
}
