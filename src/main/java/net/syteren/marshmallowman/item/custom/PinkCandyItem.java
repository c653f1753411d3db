package net.syteren.marshmallowman.item.custom;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ends either mania; it is the only way back from the endless evil one. The mania's own removal
 * hook then applies Disoriented.
 */
public class PinkCandyItem extends Item {
    public PinkCandyItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);
        if (!level.isClientSide()) {
            entity.removeEffect(ModEffects.MARSHMALLOW_MANIA);
            entity.removeEffect(ModEffects.EVIL);
        }
        return result;
    }
}
