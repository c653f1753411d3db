/*
 * Plays one of three random walk sounds on the server for players with MARSHMALLOW_MANIA or EVIL,
 * once for every block of horizontal ground movement. Each server tick adds the X and Z distance
 * moved since the previous tick to a per-player accumulator. The accumulator is reset after each
 * sound and whenever neither effect is present. The last position is stored at the end of every
 * tick, whatever the state, so airborne movement is never counted later.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class ServerPlayerWalkMixin {
    @Unique
    private double marshmallowman$walkDistance = 0;
    @Unique
    private double marshmallowman$lastX;
    @Unique
    private double marshmallowman$lastZ;

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        if (player.level() instanceof ServerLevel serverLevel) {
            boolean hasEffect = player.hasEffect(ModEffects.MARSHMALLOW_MANIA)
                    || player.hasEffect(ModEffects.EVIL);

            if (hasEffect) {
                if (player.onGround()) {
                    // This is the Manhattan distance on X and Z, so a diagonal step of 0.5 on each
                    // axis counts as 1.0 and triggers a sound at once.
                    this.marshmallowman$walkDistance += Math.abs(player.getX() - this.marshmallowman$lastX)
                            + Math.abs(player.getZ() - this.marshmallowman$lastZ);
                    if (this.marshmallowman$walkDistance >= 1.0) {
                        SoundEvent walkSound = switch (player.getRandom().nextInt(3)) {
                            case 0 -> ModSounds.WALK_1;
                            case 1 -> ModSounds.WALK_2;
                            default -> ModSounds.WALK_3;
                        };
                        // A null first argument means the sound also goes to this player's own
                        // client, not only to the others nearby.
                        serverLevel.playSound(null, player, walkSound, SoundSource.PLAYERS, 0.6f, 1.0f);
                        this.marshmallowman$walkDistance = 0;
                    }
                }
            } else {
                this.marshmallowman$walkDistance = 0;
            }
            // This position is updated even when the player is in the air or has no effect, so the
            // next grounded tick measures only one tick's movement.
            this.marshmallowman$lastX = player.getX();
            this.marshmallowman$lastZ = player.getZ();
        }
    }
}
