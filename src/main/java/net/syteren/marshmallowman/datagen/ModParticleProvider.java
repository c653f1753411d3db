/*
 * Writes the particle definition JSON for marshmallowman:evil_traumatized into the resource pack's
 * particles folder. The file holds a single textures array, giving
 * {"textures":["marshmallowman:entity/evil-marshmallowman-skin"]}. It is saved with saveStable
 * through the cache, so identical output is not rewritten.
 */
package net.syteren.marshmallowman.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public class ModParticleProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;

    public ModParticleProvider(FabricPackOutput output) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "particles");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        JsonObject json = new JsonObject();
        JsonArray textures = new JsonArray();

        textures.add("marshmallowman:entity/evil-marshmallowman-skin");
        json.add("textures", textures);

        Identifier id = Identifier.fromNamespaceAndPath(MarshmallowMan.MOD_ID, "evil_traumatized");
        // With the RESOURCE_PACK target this path resolves to
        // assets/marshmallowman/particles/evil_traumatized.json.
        return DataProvider.saveStable(cache, json, pathProvider.json(id));
    }

    @Override
    public String getName() {
        return "MarshmallowMan Particles";
    }
}
