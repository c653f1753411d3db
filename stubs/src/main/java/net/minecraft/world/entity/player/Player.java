// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Avatar {
    private final Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu(inventory);

    public Player(Level level, String name) { super(level, name); }

    @Override
    public void tick() { super.tick(); }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public boolean canHarmPlayer(Player other) { return true; }

    /**
     * This only prints a line, unlike Minecraft, where dropping spawns an item entity.
     */
    public void drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        Main.print("[drop] " + stack + " from " + getScoreboardName());
    }
}
