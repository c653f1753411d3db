// Stand-in for Fabric API's FabricSoundsProvider.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.datagen.v1.builder.SoundTypeBuilder;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.sounds.SoundEvent;

public abstract class FabricSoundsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    protected FabricSoundsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(HolderLookup.Provider registries, SoundExporter exporter);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registriesFuture.thenCompose(registries -> {
            JsonObject json = new JsonObject();
            configure(registries, (sound, builder) -> json.add(sound.location().getPath(), builder.toJson()));
            String modId = ((FabricPackOutput) output).getModId();
            return DataProvider.saveStable(cache, json,
                    output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(modId).resolve("sounds.json"));
        });
    }

    @FunctionalInterface
    public interface SoundExporter {
        void add(SoundEvent soundEvent, SoundTypeBuilder builder);
    }
}
