/*
 * Draws a black vignette over the HUD while the local player has EVIL_TRAUMATIZED, darker as the
 * effect's amplifier rises. After the Gui extracts its render state, it adds one-pixel rectangular
 * rings inward from the screen edge. Their opacity falls off quadratically towards the centre.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.ARGB;
import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class VignetteOverlayMixin {
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onExtractRenderState(GuiGraphicsExtractor extractor, DeltaTracker deltaTracker, CallbackInfo ci) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        MobEffectInstance effect = player.getEffect(ModEffects.EVIL_TRAUMATIZED);
        if (effect == null) return;

        int amplifier = effect.getAmplifier();
        // Amplifier 0 gives 0.144 and amplifier 3 gives 0.576; amplifier 4 would give 0.72 but is
        // capped at 0.6.
        float alpha = Math.min(0.6f, (amplifier + 1) * 0.144f);

        if (alpha <= 0) return;

        extractor.nextStratum();
        int screenWidth = extractor.guiWidth();
        int screenHeight = extractor.guiHeight();
        // Rings reach a quarter of the shorter side, for example 67 rings on a 480 by 270 GUI.
        int steps = Math.min(screenWidth, screenHeight) / 4;

        // Draw concentric border rings that fade out towards the screen centre
        for (int i = 0; i < steps; i++) {
            float progress = (float) i / steps;
            // Quadratic falloff: ring 0 gets full alpha, the halfway ring gets 0.75 of it, and the
            // last ring approaches 0.
            float a = alpha * (1.0f - progress * progress);
            int color = ARGB.colorFromFloat(a, 0f, 0f, 0f);

            extractor.fill(i, i, screenWidth - i, i + 1, color);
            extractor.fill(i, screenHeight - i - 1, screenWidth - i, screenHeight - i, color);
            // The left and right strips run from i + 1 to height - i - 1 so corner pixels, already
            // drawn by the top and bottom strips, are not blended twice.
            extractor.fill(i, i + 1, i + 1, screenHeight - i - 1, color);
            extractor.fill(screenWidth - i - 1, i + 1, screenWidth - i, screenHeight - i - 1, color);
        }
    }
}
