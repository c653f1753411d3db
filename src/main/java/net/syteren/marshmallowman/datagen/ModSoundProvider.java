/*
 * Generates the sounds definition for the mod's sound events. configure maps each ModSounds event
 * to one sound file in the mod's namespace and gives it a subtitle translation key. The sound
 * helper makes a builder with a single file entry, so each event has exactly one variant. The
 * numbered punch, walk and evil laugh events each share one subtitle key per group, so all
 * variants in a group show the same subtitle.
 */
package net.syteren.marshmallowman.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.datagen.v1.builder.SoundTypeBuilder;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricSoundsProvider;
import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.sound.ModSounds;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;

public class ModSoundProvider extends FabricSoundsProvider {
    public ModSoundProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public String getName() {
        return "MarshmallowMan Sounds";
    }

    @Override
    public void configure(HolderLookup.Provider registries, SoundExporter exporter) {
        // Paths are relative to the sounds folder. For example, "entity/marshmallowman/ambient"
        // becomes marshmallowman:entity/marshmallowman/ambient, which the game loads from
        // sounds/entity/marshmallowman/ambient.ogg in the mod's assets.
        exporter.add(ModSounds.AMBIENT, sound("entity/marshmallowman/ambient")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.ambient"));
        exporter.add(ModSounds.PUNCH_1, sound("entity/marshmallowman/punch_1")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.punch"));
        exporter.add(ModSounds.PUNCH_2, sound("entity/marshmallowman/punch_2")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.punch"));
        exporter.add(ModSounds.PUNCH_3, sound("entity/marshmallowman/punch_3")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.punch"));
        exporter.add(ModSounds.WALK_1, sound("entity/marshmallowman/walk_1")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.walk"));
        exporter.add(ModSounds.WALK_2, sound("entity/marshmallowman/walk_2")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.walk"));
        exporter.add(ModSounds.WALK_3, sound("entity/marshmallowman/walk_3")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.walk"));
        exporter.add(ModSounds.TRANSFORM_ON, sound("entity/marshmallowman/transform_on")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.transform_on"));
        exporter.add(ModSounds.TRANSFORM_OFF, sound("entity/marshmallowman/transform_off")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.transform_off"));
        exporter.add(ModSounds.EVIL_LAUGH_1, sound("entity/marshmallowman/evil_laugh_1")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.evil_laugh"));
        exporter.add(ModSounds.EVIL_LAUGH_2, sound("entity/marshmallowman/evil_laugh_2")
                .subtitle("subtitles.marshmallowman.entity.marshmallowman.evil_laugh"));
        // HEARTBEAT is the only entry outside entity/marshmallowman; both its file and its
        // subtitle key sit under the player group.
        exporter.add(ModSounds.HEARTBEAT, sound("entity/player/heartbeat")
                .subtitle("subtitles.marshmallowman.entity.player.heartbeat"));
    }

    /**
     * ofFile makes a file-type entry from the identifier returned by MarshmallowMan.id, so every
     * path passed here lands in the marshmallowman namespace.
     */
    private static SoundTypeBuilder sound(String path) {
        return SoundTypeBuilder.of()
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(MarshmallowMan.id(path)));
    }
}
