// Stand-in for Minecraft's Consumable component.
package net.minecraft.world.item.component;

public record Consumable(String animation) { }
