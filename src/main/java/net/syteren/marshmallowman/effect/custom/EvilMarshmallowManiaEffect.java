/*
 * Evil variant of the mania effect, colored dark purple, with the same speed, armor, toughness and
 * max-absorption boosts from the base class under its own modifier ids.
 */
package net.syteren.marshmallowman.effect.custom;

public class EvilMarshmallowManiaEffect extends MarshmallowManiaBaseEffect {
    public EvilMarshmallowManiaEffect() {
        super(0x1A0033); // Dark purple color for the effect

        addSpeedModifier("effect.evil_speed_boost");
        addArmorModifier("effect.evil_armor_boost");
        addArmorToughnessModifier("effect.evil_armor_toughness_boost");
        addMaxAbsorptionModifier("effect.evil_max_absorption_boost");
    }
}
