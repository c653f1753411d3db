/*
 * Blocks every slot click in any container menu for a player whom
 * EffectHelper.hasMarshmallowEffect reports, by cancelling AbstractContainerMenu.clicked before it
 * runs.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.EffectHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public class PlayerContainerMixin {

    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void preventContainerClickWithEffect(int slotId, int button, ContainerInput containerInput,
                                                  Player player, CallbackInfo ci) {
        // Cancelling at HEAD drops the whole click, so nothing moves between slots or to the
        // cursor for that player.
        if (EffectHelper.hasMarshmallowEffect(player)) {
            ci.cancel();
        }
    }
}
