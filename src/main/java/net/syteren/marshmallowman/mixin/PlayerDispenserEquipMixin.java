/*
 * Keeps dispensers from equipping wearable items onto players whom
 * EffectHelper.hasMarshmallowEffect reports; every other target keeps the vanilla behaviour.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.EffectHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.core.dispenser.EquipmentDispenseItemBehavior")
public class PlayerDispenserEquipMixin {

    /**
     * Hooks the entity filter that dispenseEquipment uses to pick a target. Answering false before
     * the vanilla test runs makes that player ineligible, so the dispenser looks past them.
     */
    @Inject(method = "lambda$dispenseEquipment$0", at = @At("HEAD"), cancellable = true)
    private static void preventDispenserEquipWithEffect(ItemStack itemStack,
                                                         LivingEntity livingEntity,
                                                         CallbackInfoReturnable<Boolean> cir) {
        if (livingEntity instanceof Player player && EffectHelper.hasMarshmallowEffect(player)) {
            cir.setReturnValue(false);
        }
    }
}
