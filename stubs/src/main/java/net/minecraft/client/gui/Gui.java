// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class Gui {
    private final Minecraft minecraft;
    private Component overlayMessage = Component.empty();
    private int overlayMessageTime;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessage = message;
        overlayMessageTime = 60;
    }

    public void tick() { if (overlayMessageTime > 0) overlayMessageTime--; }

    public void extractRenderState(GuiGraphicsExtractor extractor, DeltaTracker deltaTracker) {
        String overlay = overlayMessage.getString();
        if (overlayMessageTime > 0 && !overlay.isEmpty()) { Main.print("[render] overlay: " + overlay); }
        extractArmor(extractor, minecraft.player, extractor.guiHeight() - 49, 1, 10, extractor.guiWidth() / 2 - 91);
    }

    public static void extractArmor(GuiGraphicsExtractor extractor, Player player, int y, int heartRows, int heartRowSpacing, int x) {
        int armor = player.getArmorValue();
        if (armor <= 0) return;
        // One grey box is filled per started pair of armor points, so armor 5 gives (5 + 1) / 2 =
        // 3; Minecraft draws ten slots with full, half and empty icons.
        int icons = (armor + 1) / 2;
        for (int i = 0; i < icons; i++) {
            extractor.fill(x + i * 8, y, x + i * 8 + 7, y + 7, 0xFF8A8A8A);
        }
        Main.print("[render] armor bar: " + icons + " icons for armor " + armor);
    }
}
