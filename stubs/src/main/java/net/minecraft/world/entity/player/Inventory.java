// Stand-in for Minecraft's Inventory: slots 0-35 hold items, 36-40 the player's worn equipment.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private static final List<String> EQUIPMENT = List.of("boots", "leggings", "chestplate", "helmet", "offhand");
    private final ItemStack[] items = new ItemStack[36];
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length + EQUIPMENT.size(); }

    public ItemStack getItem(int slot) {
        return slot < items.length ? items[slot] : player.getItemBySlot(EQUIPMENT.get(slot - items.length));
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < items.length) items[slot] = stack;
        else player.setItemSlot(EQUIPMENT.get(slot - items.length), stack);
    }

    /**
     * Minecraft merges into matching stacks and returns a boolean; this fills the first empty slot
     * and returns its index or -1.
     */
    public int add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack;
                return i;
            }
        }
        return -1;
    }
}
