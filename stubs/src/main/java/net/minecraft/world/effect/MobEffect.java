// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class MobEffect {
    private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Category and colour are dropped; Minecraft keeps both for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) { }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        modifiers.forEach((attribute, m) -> entity.addAttributeModifier(attribute,
                new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
    }

    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) { return false; }
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) { return true; }
    public void onEffectStarted(LivingEntity entity, int amplifier) { }

    public void onEffectRemoved(MobEffectInstance effectInstance, LivingEntity entity) {
        modifiers.forEach((attribute, m) -> entity.removeAttributeModifier(attribute, m.id()));
    }


    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.MOB_EFFECT.getKey(this)); }
}
