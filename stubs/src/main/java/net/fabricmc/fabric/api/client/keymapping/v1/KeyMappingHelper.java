// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // The name is never checked here, while Fabric API rejects a second mapping with an equal
        // name.
        KeyMapping.ALL.add(keyMapping);
        return keyMapping;
    }
}
