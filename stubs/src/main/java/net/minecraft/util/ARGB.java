// Stand-in for Minecraft's ARGB.
package net.minecraft.util;

public class ARGB {
    public static int colorFromFloat(float alpha, float red, float green, float blue) {
        // Rounds each channel; Minecraft floors the value times 255.
        return Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }

    public static int alpha(int color) { return color >>> 24; }
}
