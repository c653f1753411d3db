package net.syteren.marshmallowman.item.custom;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A candy that gives its effect for the given duration once eaten; -1 gives it without end.
 */
public class BlueCandyItem extends Item {
    private final Holder<MobEffect> effect;
    private final int duration;

    public BlueCandyItem(Item.Properties properties, Holder<MobEffect> effect, int duration) {
        super(properties);
        this.effect = effect;
        this.duration = duration;
    }

    /**
     * The effect comes after the normal finish has used the stack up, so the mania's inventory
     * drop does not drop the candy being eaten.
     */
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);
        if (!level.isClientSide()) {
            entity.addEffect(new MobEffectInstance(effect, duration));
        }
        return result;
    }
}
