// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    private final Inventory inventory;
    private ItemStack carried = ItemStack.EMPTY;

    public AbstractContainerMenu(Inventory inventory) { this.inventory = inventory; }

    /**
     * This ignores button and input and always swaps the slot with the carried stack, unlike
     * Minecraft.
     */
    public void clicked(int slotId, int button, ContainerInput containerInput, Player player) {
        ItemStack inSlot = inventory.getItem(slotId);
        inventory.setItem(slotId, carried);
        carried = inSlot;
    }

    public ItemStack getCarried() { return carried; }
}
