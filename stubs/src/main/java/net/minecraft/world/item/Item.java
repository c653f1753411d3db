// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.Level;

public class Item {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    /**
     * The stack shrinks by one even for creative players, unlike Minecraft.
     */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (properties.components.get(DataComponents.CONSUMABLE) == null) return stack;
        if (properties.food != null && entity instanceof Player player) { player.getFoodData().eat(properties.food); }
        stack.shrink(1);
        return stack;
    }

    public String getEquipmentSlot() { return properties.equipmentSlot; }

    @Override
    public String toString() { return properties.id.identifier().toString(); }

    public static class Properties {
        private ResourceKey<Item> id;
        private FoodProperties food;
        private String equipmentSlot;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }

        /**
         * This is ignored here; Minecraft sets the max stack size.
         */
        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return component(DataComponents.CONSUMABLE, Consumables.DEFAULT_FOOD);
        }

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }

        public Properties equippable(String slot) { this.equipmentSlot = slot; return this; }
    }
}
