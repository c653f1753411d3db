// Stand-in for Fabric API's FabricLootTableBuilder.
package net.fabricmc.fabric.api.loot.v3;

import net.minecraft.world.level.storage.loot.LootPool;

public interface FabricLootTableBuilder {
    FabricLootTableBuilder pool(LootPool pool);
}
