// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;

public final class FabricDataGenerator {
    private final FabricPackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();
    private int written;
    private int unchanged;

    public FabricDataGenerator(Path outputFolder, String modId) { this.output = new FabricPackOutput(outputFolder, modId); }
    public Pack createPack() { return new Pack(); }

    public void run() {
        CachedOutput cache = (path, data) -> {
            if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), data)) {
                unchanged++;
                return;
            }
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            written++;
        };
        for (DataProvider provider : providers) {
            provider.run(cache).join();
            System.out.println("[datagen] ran " + provider.getName());
        }
        System.out.println("[datagen] " + written + " file(s) written, " + unchanged + " unchanged");
    }

    public final class Pack {
        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // The registries future is already completed with null, so providers get null as their
            // lookup, unlike Fabric API, which supplies the game's registries.
            T provider = factory.create(output, CompletableFuture.completedFuture(null));
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }

        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
