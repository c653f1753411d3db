// Stand-in for Minecraft's ClientboundUpdateAttributesPacket.
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.*;
/**
 * Sends only modifiers; Minecraft's packet sends snapshots that also hold each base value.
 */
public record ClientboundUpdateAttributesPacket(int entityId, Map<Holder<Attribute>, Map<Identifier, AttributeModifier>> modifiers)
        implements Packet { }
