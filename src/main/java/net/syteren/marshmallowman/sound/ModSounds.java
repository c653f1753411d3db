/*
 * Declares and registers the mod's sound events. Each field's initializer registers its own event,
 * so all registrations run when the class is first loaded. registerSounds only logs a message, and
 * calling it is what forces that loading.
 */
package net.syteren.marshmallowman.sound;

import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    /**
     * The second argument is the event's fixed range: footsteps are shortest at 10, laughs reach
     * 24 and transforms 32.
     */
    public static final SoundEvent AMBIENT = register("entity.marshmallowman.ambient", 16.0f);

    public static final SoundEvent PUNCH_1 = register("entity.marshmallowman.punch_1", 16.0f);
    public static final SoundEvent PUNCH_2 = register("entity.marshmallowman.punch_2", 16.0f);
    public static final SoundEvent PUNCH_3 = register("entity.marshmallowman.punch_3", 16.0f);

    public static final SoundEvent WALK_1 = register("entity.marshmallowman.walk_1", 10.0f);
    public static final SoundEvent WALK_2 = register("entity.marshmallowman.walk_2", 10.0f);
    public static final SoundEvent WALK_3 = register("entity.marshmallowman.walk_3", 10.0f);

    public static final SoundEvent TRANSFORM_ON = register("entity.marshmallowman.transform_on", 32.0f);
    public static final SoundEvent TRANSFORM_OFF = register("entity.marshmallowman.transform_off", 32.0f);

    public static final SoundEvent EVIL_LAUGH_1 = register("entity.marshmallowman.evil_laugh_1", 24f);
    public static final SoundEvent EVIL_LAUGH_2 = register("entity.marshmallowman.evil_laugh_2", 24f);

    public static final SoundEvent HEARTBEAT = register("entity.player.heartbeat", 16f);

    /**
     * Builds the identifier once and uses it both as the registry key and as the event's location,
     * so the two always match.
     */
    private static SoundEvent register(String path, float range) {
        Identifier id = MarshmallowMan.id(path);
        return Registry.register(
                BuiltInRegistries.SOUND_EVENT,
                id,
                SoundEvent.createFixedRangeEvent(id, range)
        );
    }

    public static void registerSounds() {
        MarshmallowMan.LOGGER.info("Registering sounds for marshmallowman");
    }
}
