/*
 * Server-side entry point that runs the registration steps for tabs, items, sounds, effects,
 * particles and packets, then hooks loot table edits. It also keeps clients in step with each
 * avatar's skin state. When a player starts tracking an Avatar whose state is not NONE, the server
 * sends that player a MarshmallowStatePayloadS2C with the entity id and the state byte. A client
 * that starts tracking late still learns a state that was set earlier.
 */
package net.syteren.marshmallowman;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.syteren.marshmallowman.accessor.AvatarMarshmallowAccessor;
import net.syteren.marshmallowman.creativemodetab.ModCreativeModeTabs;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.item.ModItems;
import net.syteren.marshmallowman.loot.ModLootTableModifiers;
import net.syteren.marshmallowman.networking.ModPackets;
import net.syteren.marshmallowman.networking.packet.MarshmallowStatePayloadS2C;
import net.syteren.marshmallowman.particle.ModParticles;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarshmallowMan implements ModInitializer {
    public static final String MOD_ID = "marshmallowman";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace, e.g. id("entity/marshmallowman/ambient") gives
     * marshmallowman:entity/marshmallowman/ambient.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // The tab is registered by a static field initializer in ModCreativeModeTabs, so this call
        // mainly forces that class to initialize and writes a log line.
        ModCreativeModeTabs.registerModCreativeModeTabs();

        ModItems.registerModItems();

        ModSounds.registerSounds();

        ModEffects.registerEffects();

        ModParticles.registerParticles();

        ModPackets.registerPackets();

        LootTableEvents.MODIFY.register(ModLootTableModifiers::modifyLootTables);

        EntityTrackingEvents.START_TRACKING.register((trackedEntity, player) -> {
            if (trackedEntity instanceof Avatar avatar) {
                var state = AvatarMarshmallowAccessor.getSkinState(avatar);
                if (state != AvatarMarshmallowAccessor.NONE) {
                    ServerPlayNetworking.send(player, new MarshmallowStatePayloadS2C(avatar.getId(), state));
                }
            }
        });
    }
}
