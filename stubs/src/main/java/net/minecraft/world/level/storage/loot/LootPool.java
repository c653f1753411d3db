// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final Builder builder;

    private LootPool(Builder builder) { this.builder = builder; }

    public static Builder lootPool() { return new Builder(); }

    public void addRandomItems(List<ItemStack> items, RandomSource random) {
        for (LootItemRandomChanceCondition condition : builder.conditions) {
            if (random.nextFloat() >= condition.probability()) return;
        }
        int totalWeight = builder.entries.stream().mapToInt(LootItem::getWeight).sum();
        for (int roll = 0; roll < builder.rolls.value(); roll++) {
            // This draws a number even when there is one entry, and throws when there are none;
            // Minecraft skips the draw for one entry and adds nothing for none.
            int pick = random.nextInt(totalWeight);
            for (LootItem entry : builder.entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    items.add(new ItemStack(entry.getItem()));
                    break;
                }
            }
        }
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.exactly(1);
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();

        public Builder setRolls(ConstantValue rolls) { this.rolls = rolls; return this; }

        public Builder add(LootItem entry) { entries.add(entry); return this; }

        public Builder when(LootItemRandomChanceCondition condition) { conditions.add(condition); return this; }

        public LootPool build() { return new LootPool(this); }
    }
}
