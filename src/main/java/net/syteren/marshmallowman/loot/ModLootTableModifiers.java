/*
 * Adds extra candy pools to a fixed set of vanilla chest loot tables and to the creeper drop table
 * as each table is built. modifyLootTables compares the table key against CHEST_TABLES and the
 * creeper identifier, and on a match appends pools to the builder; tables matching neither are
 * left unchanged. Each added pool rolls once and yields only if its random-chance condition
 * passes, so every pool is an independent roll on top of the table's own pools.
 */
package net.syteren.marshmallowman.loot;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.FabricLootTableBuilder;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.syteren.marshmallowman.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModLootTableModifiers {

    /**
     * Vanilla-namespace chest table identifiers, matched by exact equality, so any chest table
     * outside this list gets no candy pools.
     */
    private static final List<Identifier> CHEST_TABLES = List.of(
            Identifier.withDefaultNamespace("chests/simple_dungeon"),
            Identifier.withDefaultNamespace("chests/abandoned_mineshaft"),
            Identifier.withDefaultNamespace("chests/stronghold_corridor"),
            Identifier.withDefaultNamespace("chests/stronghold_crossing"),
            Identifier.withDefaultNamespace("chests/stronghold_library"),
            Identifier.withDefaultNamespace("chests/desert_pyramid"),
            Identifier.withDefaultNamespace("chests/jungle_temple"),
            Identifier.withDefaultNamespace("chests/woodland_mansion"),
            Identifier.withDefaultNamespace("chests/ancient_city"),
            Identifier.withDefaultNamespace("chests/bastion_treasure"),
            Identifier.withDefaultNamespace("chests/pillager_outpost")
    );

    public static void modifyLootTables(
            ResourceKey<LootTable> key,
            FabricLootTableBuilder builder,
            LootTableSource source,
            HolderLookup.Provider provider
    ) {
        // Three separate pools are appended, so one chest can receive several candies at once,
        // each pool rolling on its own.
        if (CHEST_TABLES.contains(key.identifier())) {
            // 1% of rolls pass, and the two equal weights split that, so evil candy and SCP_021_J
            // each appear in about 0.5% of chests.
            LootPool.Builder evilPool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(ModItems.EVIL_CANDY)
                            .setWeight(1))
                    .add(LootItem.lootTableItem(ModItems.SCP_021_J)
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.01f));
            builder.pool(evilPool.build());

            LootPool.Builder bluePool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(ModItems.BLUE_CANDY)
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.06f));
            builder.pool(bluePool.build());

            // Pink candy is the rarest chest reward at 0.5%, against 6% for blue.
            LootPool.Builder pinkPool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(ModItems.PINK_CANDY)
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.005f));
            builder.pool(pinkPool.build());
        }

        if (key.identifier().equals(
                Identifier.withDefaultNamespace("entities/creeper"))) {
            // A creeper kill yields pink candy with a 0.1% chance, about once per thousand kills.
            LootPool.Builder creeperDrop = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(ModItems.PINK_CANDY)
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.001f));
            builder.pool(creeperDrop.build());
        }
    }
}
