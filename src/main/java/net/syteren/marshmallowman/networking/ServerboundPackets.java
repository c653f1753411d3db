/*
 * Handles the evil-laugh request on the server. The request is ignored unless the sender has EVIL
 * and at least 200 game ticks have passed since that player's last accepted laugh. Then a random
 * laugh sound plays, and every other player within a 48-block cube gets a 5-second
 * EVIL_TRAUMATIZED effect plus a particle sent only to them.
 */
package net.syteren.marshmallowman.networking;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.networking.packet.EvilLaughPayloadC2S;
import net.syteren.marshmallowman.particle.ModParticles;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class ServerboundPackets {
    /**
     * The map is keyed by player UUID and is only read and written inside server().execute, so all
     * access happens on the server thread.
     */
    private static final Map<UUID, Long> serverLastLaughTicks = new HashMap<>();

    public static void handleEvilLaughPayload(EvilLaughPayloadC2S payload, ServerPlayNetworking.Context context) {
        context.server().execute(() -> {
            ServerPlayer player = context.player();
            if (!player.hasEffect(ModEffects.EVIL)) return;

            long gameTime = player.level().getGameTime();
            Long lastLaugh = serverLastLaughTicks.get(player.getUUID());
            // A null entry means this player's first laugh, which is always allowed; this mirrors
            // the client's 200-tick cooldown.
            if (lastLaugh != null && gameTime - lastLaugh < 200L) return;

            serverLastLaughTicks.put(player.getUUID(), gameTime);

            ServerLevel serverLevel = player.level();
            SoundEvent laughSound = player.getRandom().nextBoolean() ? ModSounds.EVIL_LAUGH_1 : ModSounds.EVIL_LAUGH_2;
            serverLevel.playSound(null, player, laughSound, SoundSource.PLAYERS, 1.0f, 1.0f);

            // A box of size 48 centred on the player reaches 24 blocks each way, and the laughing
            // player is inside it too.
            List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, AABB.ofSize(player.position(), 48, 48, 48));
            for (Player nearby : nearbyPlayers) {
                if (nearby == player) continue;
                // 100 ticks is 5 seconds, and amplifier 0 gives the client vignette an alpha of
                // 0.144; the three false flags make it non-ambient with no particles and no icon.
                nearby.addEffect(new MobEffectInstance(ModEffects.EVIL_TRAUMATIZED, 100, 0, false, false, false));
                ServerLevel nearbyLevel = (ServerLevel) nearby.level();
                ServerPlayer affectedPlayer = (ServerPlayer) nearby;
                // Passing the affected player makes the server send this particle only to that
                // player's client.
                nearbyLevel.sendParticles(affectedPlayer, ModParticles.EVIL_TRAUMATIZED
                        , true, false, nearby.getX(), nearby.getY(), nearby.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
            }
        });
    }
}
