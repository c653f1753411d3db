// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.fabricmc.fabric.api.loot.v3.FabricLootTableBuilder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) { this.pools = pools; }
    public static Builder lootTable() { return new Builder(); }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items, random));
        return items;
    }

    public static class Builder implements FabricLootTableBuilder {
        private final List<LootPool> pools = new ArrayList<>();

        @Override
        public Builder pool(LootPool pool) { pools.add(pool); return this; }

        public LootTable build() { return new LootTable(List.copyOf(pools)); }
    }
}
