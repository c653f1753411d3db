// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public record Holder<T>(T value) { }
