/*
 * Shared behavior for both mania effects: attribute boosts, a hunger bar held full each tick, an
 * ambient sound on a random per-player timer, and a transformation on start that strips other
 * effects and drops the whole inventory. A static map keyed by player UUID holds each player's
 * ambient countdown, shared by both subclasses. Ticks count it down, and removal clears it, stops
 * the sound, zeroes absorption and grants Disoriented unless a mania effect is still active. A
 * start during an extension skips the transformation.
 */
package net.syteren.marshmallowman.effect.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.effect.EffectHelper;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.sound.ModSounds;
import net.syteren.marshmallowman.util.ExtensionTracker;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class MarshmallowManiaBaseEffect extends MobEffect {

    // To track the cooldowns per player
    private static final Map<UUID, Integer> ambientCooldowns = new HashMap<>();


    protected MarshmallowManiaBaseEffect(int color) {
        super(MobEffectCategory.BENEFICIAL, color);
    }

    /**
     * ADD_MULTIPLIED_TOTAL with 0.1 multiplies the final speed by 1.1, so a speed of 0.1 becomes
     * 0.11.
     */
    protected void addSpeedModifier(String idPath) {
        addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                MarshmallowMan.id(idPath),
                0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
    }

    /**
     * These are flat additions to the attribute value, not multipliers.
     */
    protected void addArmorModifier(String idPath) {
        addAttributeModifier(Attributes.ARMOR, MarshmallowMan.id(idPath), 15, AttributeModifier.Operation.ADD_VALUE);
    }

    protected void addArmorToughnessModifier(String idPath) {
        addAttributeModifier(Attributes.ARMOR_TOUGHNESS, MarshmallowMan.id(idPath), 8, AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * Raising max absorption by 40 leaves room for the 20 absorption that is set when the effect
     * starts.
     */
    protected void addMaxAbsorptionModifier(String idPath) {
        addAttributeModifier(Attributes.MAX_ABSORPTION, MarshmallowMan.id(idPath), 40, AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
        return true; // This makes applyEffectTick() run every tick
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Reset hunger & saturation
            player.getFoodData().setFoodLevel(20);
            // Food is pinned at 20 on every tick while saturation stays at zero, so the bar never
            // drops but there is no saturation buffer.
            player.getFoodData().setSaturation(0.0f);

            // A missing entry counts as 0, so a player's first tick under the effect plays the
            // sound at once.
            int cooldown = ambientCooldowns.getOrDefault(player.getUUID(), 0);

            if (cooldown <= 0) {
                level.playSound(null, player, ModSounds.AMBIENT, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Reset cooldown to 100-159 ticks based on player's random
                ambientCooldowns.put(player.getUUID(), 100 + player.getRandom().nextInt(60));
            } else {
                // The countdown drops by one per tick. A stored 130 reaches 0 after 130 ticks, and
                // the sound plays on the tick after that, 131 ticks after the previous one.
                ambientCooldowns.put(player.getUUID(), cooldown - 1);
            }
        }

        return true;
    }


    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        super.onEffectStarted(entity, amplifier);

        if (entity instanceof Player player) {
            // When ExtensionTracker.isExtendingMania() returns true, only the food is topped up,
            // and the whole transformation below is skipped.
            if (ExtensionTracker.isExtendingMania()) {
                player.getFoodData().setFoodLevel(20);
                player.getFoodData().setSaturation(0.0f);
                // Just extend duration, no sound, no inventory drop
                return;
            }

            // Remove other effects except this one
            List<MobEffectInstance> toRemove = player.getActiveEffects().stream()
                    .filter(e -> e.getEffect().value() != this)  // Only keep THIS effect
                    .toList();

            // The instances are gathered into a list before removal, so removeEffect does not
            // change the active-effect collection while it is being streamed. Removing the other
            // mania also runs its onEffectRemoved, which stops the ambient sound and clears the
            // shared cooldown entry for this player.
            for (MobEffectInstance effect : toRemove) {
                player.removeEffect(effect.getEffect());
            }

            // Drop inventory items once
            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.playSound(null, player, ModSounds.TRANSFORM_ON, SoundSource.PLAYERS, 1.0f, 1.0f);

                Inventory inv = player.getInventory();
                // Walks every slot that the inventory reports and empties each non-empty one.
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    ItemStack stack = inv.getItem(i);
                    if (!stack.isEmpty()) {
                        // The stack is thrown in a random direction without the thrower's name,
                        // and the slot is then set to empty so the item does not stay in the
                        // inventory as well.
                        player.drop(stack, true, false);
                        inv.setItem(i, ItemStack.EMPTY);
                    }
                }
            }

            // Apply absorption and food
            player.setAbsorptionAmount(20.0f);
            player.getFoodData().setFoodLevel(20);
            player.getFoodData().setSaturation(0.0f);
        }
    }

    @Override
    public void onEffectRemoved(MobEffectInstance effectInstance, LivingEntity entity) {
        // Clear cooldown tracking
        ambientCooldowns.remove(entity.getUUID());

        // Stop the ambient sound manually
        if (entity instanceof ServerPlayer serverPlayer) {
            // Only a ServerPlayer has a connection. The packet tells that client to stop the
            // ambient sound id in the players category.
            serverPlayer.connection.send(new ClientboundStopSoundPacket(
                    ModSounds.AMBIENT.location(),
                    SoundSource.PLAYERS
            ));
        }

        super.onEffectRemoved(effectInstance, entity);

        if (entity instanceof Player player) {
            // Absorption is set straight to zero, discarding whatever is left of the 20 granted on
            // start.
            player.setAbsorptionAmount(0.0f);
        }

        // Apply Disoriented, unless the other mania has just taken over
        if (!EffectHelper.hasMarshmallowEffect(entity)) {
            // Amplifier 2 is passed on to the blindness and nausea that Disoriented refreshes, so
            // they run at level III.
            entity.addEffect(new MobEffectInstance(ModEffects.DISORIENTED, 80, 2, false, false, false));
        }
    }

}
