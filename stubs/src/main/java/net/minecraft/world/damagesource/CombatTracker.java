// Stand-in for Minecraft's CombatTracker.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private LivingEntity mob;

    public CombatTracker(LivingEntity mob) { this.mob = mob; }

    /**
     * Only two messages here; Minecraft picks the key from the damage type.
     */
    public Component getDeathMessage() {
        DamageSource source = mob.getLastDamageSource();
        if (source == null || source.getEntity() == null) {
            return Component.translatable("death.attack.generic", mob.getDisplayName());
        }
        return Component.translatable("death.attack.player", mob.getDisplayName(), source.getEntity().getDisplayName());
    }
}
