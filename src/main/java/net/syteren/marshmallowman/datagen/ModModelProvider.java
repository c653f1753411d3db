/*
 * Generates two JSON files for each of five mod items during data generation. The first is an item
 * definition that points at a model. The second is that model: a flat item/generated model whose
 * one layer is the texture of the same name. The constructor fixes the two output folders, and run
 * builds both objects for each item and passes each to saveStable against the cache. run then
 * returns a future that completes once every write has finished.
 */
package net.syteren.marshmallowman.datagen;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.syteren.marshmallowman.item.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ModModelProvider implements DataProvider {
    private final PackOutput.PathProvider definitionPathProvider;
    private final PackOutput.PathProvider modelPathProvider;

    public ModModelProvider(FabricPackOutput output) {
        // e.g. marshmallowman:blue_candy goes to assets/marshmallowman/items/blue_candy.json and
        // assets/marshmallowman/models/item/blue_candy.json.
        this.definitionPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/item");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Only these five items get files from this provider, so an item added to ModItems needs
        // adding to this list as well.
        for (Item item : List.of(ModItems.TAB_ICON, ModItems.BLUE_CANDY, ModItems.EVIL_CANDY, ModItems.PINK_CANDY, ModItems.SCP_021_J)) {
            // The registered id of PINK_CANDY, for example, is marshmallowman:pink_candy, so
            // namespace() gives marshmallowman, getPath() gives pink_candy, and model becomes
            // marshmallowman:item/pink_candy.
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            // Both the model and its only texture are named item/NAME.
            String model = id.namespace() + ":item/" + id.getPath();

            // Builds
            // {"model":{"type":"minecraft:model","model":"marshmallowman:item/pink_candy"}}, which
            // is written to items/pink_candy.json.
            JsonObject reference = new JsonObject();
            reference.addProperty("type", "minecraft:model");
            reference.addProperty("model", model);
            JsonObject definition = new JsonObject();
            definition.add("model", reference);
            writes.add(DataProvider.saveStable(cache, definition, definitionPathProvider.json(id)));

            // Builds
            // {"parent":"minecraft:item/generated","textures":{"layer0":"marshmallowman:item/pink_candy"}},
            // so the item draws as a flat sprite of textures/item/pink_candy.png.
            JsonObject textures = new JsonObject();
            textures.addProperty("layer0", model);
            JsonObject itemModel = new JsonObject();
            itemModel.addProperty("parent", "minecraft:item/generated");
            itemModel.add("textures", textures);
            writes.add(DataProvider.saveStable(cache, itemModel, modelPathProvider.json(id)));
        }
        // allOf waits for all ten writes and completes exceptionally if any of them fails, so
        // datagen sees the failure.
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "MarshmallowMan Models";
    }
}
