/*
 * Keeps a per-avatar skin state on the server in step with its effects and pushes changes to
 * clients. After an effect is added, or a batch removed, on any living entity, updateSkinState
 * recomputes the state for Avatar instances on the server side. It writes the state through
 * AvatarMarshmallowAccessor and sends a MarshmallowStatePayloadS2C only when the value changed.
 */
package net.syteren.marshmallowman.mixin;

import java.util.Collection;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.syteren.marshmallowman.accessor.AvatarMarshmallowAccessor;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class AvatarEffectSyncMixin {

    /**
     * The TAIL injection runs after the vanilla handling, so the state is recomputed from the
     * entity's effects once that handling is done.
     */
    @Inject(method = "onEffectAdded", at = @At("TAIL"))
    private void onEffectAddedSync(MobEffectInstance effectInstance, Entity source, CallbackInfo ci) {
        updateSkinState();
    }

    @Inject(method = "onEffectsRemoved", at = @At("TAIL"))
    private void onEffectsRemovedSync(Collection<MobEffectInstance> effects, CallbackInfo ci) {
        updateSkinState();
    }

    @Unique
    private void updateSkinState() {
        LivingEntity self = (LivingEntity) (Object) this;
        // Non-avatar entities and client copies return early; only the server decides the state,
        // and clients learn it from the packet.
        if (!(self instanceof Avatar avatar)) return;
        if (self.level().isClientSide()) return;

        // EVIL outranks MARSHMALLOW_MANIA: with both effects the state is EVIL.
        byte newState;
        if (self.hasEffect(ModEffects.EVIL)) {
            newState = AvatarMarshmallowAccessor.EVIL;
        } else if (self.hasEffect(ModEffects.MARSHMALLOW_MANIA)) {
            newState = AvatarMarshmallowAccessor.NORMAL;
        } else {
            newState = AvatarMarshmallowAccessor.NONE;
        }

        byte oldState = AvatarMarshmallowAccessor.getSkinState(avatar);
        // Skipping unchanged states avoids resending a packet each time an unrelated effect is
        // added or removed.
        if (newState == oldState) return;

        AvatarMarshmallowAccessor.setSkinState(avatar, newState);

        // Broadcast to tracking players and to the player itself
        MarshmallowStatePayloadS2C payload = new MarshmallowStatePayloadS2C(avatar.getId(), newState);
        for (ServerPlayer player : PlayerLookup.tracking(avatar)) {
            ServerPlayNetworking.send(player, payload);
        }
        // A player also receives its own state, sent separately from the tracking loop.
        if (avatar instanceof ServerPlayer serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, payload);
        }
    }
}
