/*
 * Replaces CombatTracker's death message when the victim's last damage came from a player under
 * MARSHMALLOW_MANIA or EVIL, naming the killer by a translated Marshmallow Man title. In every
 * other case the vanilla message is kept.
 */
package net.syteren.marshmallowman.mixin;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CombatTracker.class)
public class DeathMessageMixin {

    @Shadow
    private LivingEntity mob;

    /**
     * Injected at RETURN, so vanilla builds its message first and this only overrides the returned
     * value.
     */
    @Inject(method = "getDeathMessage", at = @At("RETURN"), cancellable = true)
    private void onGetDeathMessage(CallbackInfoReturnable<Component> cir) {
        DamageSource lastSource = mob.getLastDamageSource();
        if (lastSource == null) return;

        // getEntity is the entity responsible for the damage, so a projectile's owner counts as
        // the attacker here.
        if (!(lastSource.getEntity() instanceof Player attacker)) return;

        // Check which effect the killer has
        Component killerName = null;
        // MARSHMALLOW_MANIA is checked first, so a killer with both effects is shown with the
        // regular title.
        if (attacker.hasEffect(ModEffects.MARSHMALLOW_MANIA)) {
            killerName = Component.translatable("entity.marshmallowman.marshmallow_man")
                    .withStyle(style -> style.withColor(0xD2A679));
        } else if (attacker.hasEffect(ModEffects.EVIL)) {
            killerName = Component.translatable("entity.marshmallowman.evil_marshmallow_man")
                    .withStyle(style -> style.withColor(0xFFFF0000));
        }

        if (killerName != null) {
            // The translation gets the victim's display name, then the styled killer name, as its
            // two arguments.
            cir.setReturnValue(Component.translatable(
                    "death.marshmallowman.killed",
                    mob.getDisplayName(),
                    killerName
            ));
        }
    }
}
