// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

/**
 * Paints fills in software onto a white ARGB image, blending by each fill's alpha, and only counts
 * strata.
 */
public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private int stratum;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        fill(0, 0, width, height, 0xFFFFFFFF);
    }

    public int guiWidth() { return image.getWidth(); }
    public int guiHeight() { return image.getHeight(); }
    public void nextStratum() { stratum++; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        float alpha = (color >>> 24) / 255f;
        for (int x = Math.max(0, x1); x < Math.min(x2, guiWidth()); x++) {
            for (int y = Math.max(0, y1); y < Math.min(y2, guiHeight()); y++) {
                int old = image.getRGB(x, y);
                int blended = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    float channel = (color >> shift & 0xFF) * alpha + (old >> shift & 0xFF) * (1 - alpha);
                    blended |= Math.round(channel) << shift;
                }
                image.setRGB(x, y, blended);
            }
        }
    }

    public BufferedImage image() { return image; }
    public int strata() { return stratum + 1; }
}
