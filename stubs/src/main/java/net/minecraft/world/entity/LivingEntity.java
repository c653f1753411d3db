// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Damage is not reduced by armor, enchantments or resistance, and there are no invulnerability
 * ticks, unlike Minecraft; for example 5 damage with 2 absorption leaves absorption 0 and takes 3
 * health.
 */
public class LivingEntity extends Entity {
    protected final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected final Map<Holder<Attribute>, Map<Identifier, AttributeModifier>> modifiers = new HashMap<>();
    protected final Map<String, ItemStack> equipment = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker(this);
    protected float health = 20;
    private float absorption;
    private DamageSource lastDamageSource;
    private boolean blocking;
    private int blockingDisabledTicks;

    public LivingEntity(Level level, String name) { super(level, name); }

    @Override
    public void tick() {
        super.tick();
        if (blockingDisabledTicks > 0) blockingDisabledTicks--;
        if (level() instanceof ServerLevel) {
            tickEffects();
        } else {
            activeEffects.values().removeIf(effect -> !effect.tickDown());
        }
    }

    protected void tickEffects() {
        List<MobEffectInstance> ended = new ArrayList<>();
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect()) != instance) continue;
            MobEffect effect = instance.getEffect().value();
            boolean applied = !effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())
                    || effect.applyEffectTick((ServerLevel) level(), this, instance.getAmplifier());
            if (!applied || !instance.tickDown()) {
                activeEffects.remove(instance.getEffect());
                ended.add(instance);
            }
        }
        if (!ended.isEmpty()) onEffectsRemoved(ended);
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    /**
     * There is no canBeAffected check here, unlike Minecraft, so any effect is accepted.
     */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        MobEffectInstance existing = activeEffects.get(instance.getEffect());
        boolean changed = true;
        if (existing == null) {
            activeEffects.put(instance.getEffect(), instance);
            onEffectAdded(instance, source);
        } else if (existing.update(instance)) {
            onEffectUpdated(existing, true, source);
        } else {
            changed = false;
        }
        instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
        return changed;
    }

    public void forceAddEffect(MobEffectInstance instance, Entity source) { activeEffects.put(instance.getEffect(), instance); }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        onEffectsRemoved(List.of(removed));
        return true;
    }

    public void removeEffectNoUpdate(Holder<MobEffect> effect) { activeEffects.remove(effect); }

    protected void onEffectAdded(MobEffectInstance effectInstance, Entity source) {
        if (!level().isClientSide()) {
            effectInstance.getEffect().value().addAttributeModifiers(this, effectInstance.getAmplifier());
        }
    }

    protected void onEffectUpdated(MobEffectInstance effectInstance, boolean refreshAttributes, Entity source) {
        if (refreshAttributes && !level().isClientSide()) {
            effectInstance.getEffect().value().addAttributeModifiers(this, effectInstance.getAmplifier());
        }
    }

    protected void onEffectsRemoved(Collection<MobEffectInstance> effects) {
        if (!level().isClientSide()) {
            for (MobEffectInstance effect : effects) { effect.getEffect().value().onEffectRemoved(effect, this); }
        }
    }

    public void addAttributeModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>()).put(modifier.id(), modifier);
    }

    public void setAttributeModifiers(Map<Holder<Attribute>, Map<Identifier, AttributeModifier>> values) {
        modifiers.clear();
        modifiers.putAll(values);
    }

    public void removeAttributeModifier(Holder<Attribute> attribute, Identifier id) {
        modifiers.getOrDefault(attribute, new HashMap<>()).remove(id);
    }

    /**
     * Modifiers are not clamped to a range, unlike Minecraft's attributes. For example, a default
     * of 0 with +2 ADD_VALUE and a 0.5 multiplier gives (0 + 2) × 1.5 = 3.
     */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = attribute.value().defaultValue();
        double factor = 1;
        for (AttributeModifier modifier : modifiers.getOrDefault(attribute, Map.of()).values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) value += modifier.amount();
            else factor *= 1 + modifier.amount();
        }
        return value * factor;
    }

    public int getArmorValue() { return (int) getAttributeValue(Attributes.ARMOR); }
    public float getHealth() { return health; }
    public float getAbsorptionAmount() { return absorption; }

    public void setAbsorptionAmount(float amount) {
        absorption = Mth.clamp(amount, 0, (float) getAttributeValue(Attributes.MAX_ABSORPTION));
    }

    public boolean isDeadOrDying() { return health <= 0; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public float getSecondsToDisableBlocking() { return 0; }
    public boolean isBlocking() { return blocking; }
    public void toggleBlocking() { blocking = !blocking && blockingDisabledTicks == 0; }

    public boolean canEquipWithDispenser(ItemStack stack) {
        String slot = stack.getItem().getEquipmentSlot();
        return slot != null && getItemBySlot(slot).isEmpty();
    }

    public ItemStack getItemBySlot(String slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(String slot, ItemStack stack) { equipment.put(slot, stack); }
    public Map<String, ItemStack> getEquipment() { return equipment; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) return false;
        String attacker = source.getEntity() == null ? "nothing" : source.getEntity().getScoreboardName();
        if (blocking) {
            Main.print("[damage] " + getScoreboardName() + " blocked the hit of " + attacker);
            float seconds = source.getEntity() instanceof LivingEntity living ? living.getSecondsToDisableBlocking() : 0;
            if (seconds > 0) {
                blocking = false;
                blockingDisabledTicks = (int) (seconds * 20);
                Main.print("[shield] " + getScoreboardName() + "'s shield is disabled for " + Main.fmt(seconds) + " s");
            }
            return false;
        }
        lastDamageSource = source;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        health = Math.max(0, health - (amount - absorbed));
        Main.print("[damage] " + getScoreboardName() + " took " + Main.fmt(amount) + " from " + attacker
                + " (health " + Main.fmt(health) + ", absorption " + Main.fmt(absorption) + ")");
        if (isDeadOrDying()) { Main.print("[chat] " + combatTracker.getDeathMessage().getString()); }
        return true;
    }
}
