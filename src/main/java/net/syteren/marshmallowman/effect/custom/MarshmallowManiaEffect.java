/*
 * Regular mania effect, colored pale yellow, applying the base class's speed, armor, toughness and
 * max-absorption modifiers under its own ids.
 */
package net.syteren.marshmallowman.effect.custom;

public class MarshmallowManiaEffect extends MarshmallowManiaBaseEffect {

    public MarshmallowManiaEffect() {
        super(0xFFF0DB); // Pale yellow color for the effect

        addSpeedModifier("effect.speed_boost");
        addArmorModifier("effect.armor_boost");
        addArmorToughnessModifier("effect.armor_toughness_boost");
        addMaxAbsorptionModifier("effect.max_absorption_boost");
    }
}
