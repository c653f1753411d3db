/*
 * Data generation entry point that creates one pack and adds the model, particle and sound
 * providers to it. All three write their generated files into that same pack.
 */
package net.syteren.marshmallowman;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.syteren.marshmallowman.datagen.ModModelProvider;
import net.syteren.marshmallowman.datagen.ModParticleProvider;
import net.syteren.marshmallowman.datagen.ModSoundProvider;

public class MarshmallowManDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        final FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModModelProvider::new);
        pack.addProvider(ModParticleProvider::new);
        pack.addProvider(ModSoundProvider::new);
    }
}
