/*
 * Registers one client key mapping in the misc category when the class initializes; register()
 * only logs, so calling it serves to load the class and run that registration.
 */
package net.syteren.marshmallowman.keymapping;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.syteren.marshmallowman.MarshmallowMan;
import net.minecraft.client.KeyMapping;

public class ModKeyMappings {

    /** Key for the evil laugh. Default: F (key code 70) */
    public static final KeyMapping EVIL_LAUGH_KEYMAPPING = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                    "key.marshmallowman.evil_laugh",
                    70,
                    KeyMapping.Category.MISC
            )
    );

    public static void register() {
        MarshmallowMan.LOGGER.info("Registering ModKeyMappings for marshmallowman");
    }
}
