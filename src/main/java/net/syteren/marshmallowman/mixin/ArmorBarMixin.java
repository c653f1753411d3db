/*
 * Hides the HUD armor bar for a player whom EffectHelper.hasMarshmallowEffect reports, by
 * cancelling Gui.extractArmor before its body runs; every other player keeps the vanilla bar.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.EffectHelper;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class ArmorBarMixin {

    @Inject(method = "extractArmor", at = @At("HEAD"), cancellable = true)
    private static void hideArmorBarForMarshmallow(
            GuiGraphicsExtractor extractor,
            Player player,
            int x,
            int y,
            int width,
            int height,
            CallbackInfo ci
    ) {
        // Cancelling at HEAD skips the whole vanilla method, so no part of the armor bar is drawn
        // this frame.
        if (EffectHelper.hasMarshmallowEffect(player)) {
            ci.cancel();
        }
    }
}
