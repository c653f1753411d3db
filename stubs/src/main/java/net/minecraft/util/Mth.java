// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    /**
     * Minecraft's sin reads a lookup table instead.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
