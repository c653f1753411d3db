/*
 * Runs at the end of every player tick on the client, but only for the locally controlled player,
 * and while the EVIL effect is active turns presses of the evil-laugh key into a serverbound
 * EvilLaughPayloadC2S. A 200-tick cooldown is read from and written to
 * ClientLaughCooldown.lastLaughGameTick. A press during the cooldown shows the remaining seconds
 * in the overlay; once ready, a hint naming the bound key is redrawn every 10 ticks. The server
 * checks its own cooldown, so this one only decides what the HUD shows and whether to send.
 */
package net.syteren.marshmallowman.mixin;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.keymapping.ModKeyMappings;
import net.syteren.marshmallowman.networking.packet.EvilLaughPayloadC2S;
import net.syteren.marshmallowman.util.ClientLaughCooldown;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerTickMixin {
    @Unique
    private long marshmallowman$lastHintTick;

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        if (!player.level().isClientSide()) return;
        // Player.tick also runs for other players' entities on the client, so this keeps key
        // handling to the one player this client controls.
        if (player != Minecraft.getInstance().player) return;

        handleEvilLaughKey(player, player.hasEffect(ModEffects.EVIL));
    }

    @Unique
    private void handleEvilLaughKey(Player player, boolean hasEvilEffect) {
        if (!hasEvilEffect) return;

        long gameTime = player.level().getGameTime();
        // Example: last laugh at tick 1000 and now 1150 gives 150 ticks, which is under 200, so
        // not ready.
        long ticksSinceLaugh = gameTime - ClientLaughCooldown.lastLaughGameTick;
        boolean isReady = ticksSinceLaugh >= 200L;

        if (ModKeyMappings.EVIL_LAUGH_KEYMAPPING.consumeClick()) {
            if (isReady) {
                ClientPlayNetworking.send(new EvilLaughPayloadC2S());
                ClientLaughCooldown.lastLaughGameTick = gameTime;
                // Clearing the flag stops the hint block below from overwriting the just-cleared
                // overlay in the same tick.
                isReady = false;
                Minecraft.getInstance().gui.setOverlayMessage(Component.empty(), false);
            } else {
                // At 150 ticks elapsed, (200 - 150) / 20.0 = 2.5, which rounds up to 3 seconds, so
                // the display never reads 0 while still blocked.
                int seconds = (int) Math.ceil((200L - ticksSinceLaugh) / 20.0);
                Minecraft.getInstance().gui.setOverlayMessage(
                        Component.translatable("hud.marshmallowman.cackle_cooldown", seconds),
                        false
                );
            }
        }

        // The hint tick starts at 0, so the first ready tick shows the hint at once; after that it
        // repeats every 10 ticks to keep the overlay message from expiring.
        if (isReady && gameTime - marshmallowman$lastHintTick >= 10L) {
            Minecraft.getInstance().gui.setOverlayMessage(
                    Component.translatable("hud.marshmallowman.cackle_hint", ModKeyMappings.EVIL_LAUGH_KEYMAPPING.getTranslatedKeyMessage().copy().withStyle(ChatFormatting.YELLOW)),
                    false
            );
            marshmallowman$lastHintTick = gameTime;
        }
    }
}
