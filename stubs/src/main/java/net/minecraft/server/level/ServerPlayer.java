// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final MinecraftServer server;
    private Map<Holder<Attribute>, Map<Identifier, AttributeModifier>> sentModifiers = Map.of();

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.overworld(), name);
        this.server = server;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    /**
     * Ignores teams; Minecraft's check also refuses harm between allied players when friendly fire
     * is off.
     */
    @Override
    public boolean canHarmPlayer(Player other) { return server.isPvpAllowed(); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (source.getEntity() instanceof Player attacker && !canHarmPlayer(attacker)) {
            Main.print("[damage] " + attacker.getScoreboardName() + " cannot harm " + getScoreboardName());
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    protected void onEffectAdded(MobEffectInstance effectInstance, Entity source) {
        super.onEffectAdded(effectInstance, source);
        connection.send(new ClientboundUpdateMobEffectPacket(getId(), new MobEffectInstance(effectInstance)));
        sendAttributes();
    }

    @Override
    protected void onEffectUpdated(MobEffectInstance effectInstance, boolean refreshAttributes, Entity source) {
        super.onEffectUpdated(effectInstance, refreshAttributes, source);
        connection.send(new ClientboundUpdateMobEffectPacket(getId(), new MobEffectInstance(effectInstance)));
        sendAttributes();
    }

    @Override
    protected void onEffectsRemoved(Collection<MobEffectInstance> effects) {
        super.onEffectsRemoved(effects);
        for (MobEffectInstance effect : effects) {
            if (!hasEffect(effect.getEffect())) connection.send(new ClientboundRemoveMobEffectPacket(getId(), effect.getEffect()));
        }
        sendAttributes();
    }

    /**
     * Resets this entity in place; Minecraft's respawn builds a new player entity through the
     * player list.
     */
    public void respawn() {
        for (MobEffectInstance effect : getActiveEffects()) {
            connection.send(new ClientboundRemoveMobEffectPacket(getId(), effect.getEffect()));
        }
        activeEffects.clear();
        modifiers.clear();
        health = 20;
        setAbsorptionAmount(0);
        foodData = new FoodData();
        sendAttributes();
        Main.print("[respawn] " + getScoreboardName());
    }

    /** Tells this player's client the attribute modifiers once they have changed, as the game does. */
    private void sendAttributes() {
        Map<Holder<Attribute>, Map<Identifier, AttributeModifier>> copy = new HashMap<>();
        modifiers.forEach((attribute, values) -> { if (!values.isEmpty()) copy.put(attribute, Map.copyOf(values)); });
        if (copy.equals(sentModifiers)) return;
        sentModifiers = copy;
        connection.send(new ClientboundUpdateAttributesPacket(getId(), copy));
    }
}
