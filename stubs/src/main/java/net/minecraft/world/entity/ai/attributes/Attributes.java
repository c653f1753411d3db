// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * These attributes carry no minimum or maximum, unlike Minecraft's RangedAttribute, so values
     * are never clamped.
     */
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>(new Attribute("max_health", 20));
    public static final Holder<Attribute> ARMOR = new Holder<>(new Attribute("armor", 0));
    public static final Holder<Attribute> ARMOR_TOUGHNESS = new Holder<>(new Attribute("armor_toughness", 0));
    public static final Holder<Attribute> MAX_ABSORPTION = new Holder<>(new Attribute("max_absorption", 0));
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>(new Attribute("movement_speed", 0.1));
    public static final Holder<Attribute> ATTACK_SPEED = new Holder<>(new Attribute("attack_speed", 4));
    public static final Holder<Attribute> BLOCK_BREAK_SPEED = new Holder<>(new Attribute("block_break_speed", 1));

    public static final List<Holder<Attribute>> ALL =
            List.of(MAX_HEALTH, ARMOR, ARMOR_TOUGHNESS, MAX_ABSORPTION, MOVEMENT_SPEED, ATTACK_SPEED, BLOCK_BREAK_SPEED);
}
