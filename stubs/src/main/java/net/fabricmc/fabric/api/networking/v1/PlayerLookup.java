// Stand-in for Fabric API's PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(Entity entity) {
        // Returns every server player in the entity's level except the entity itself, with no
        // tracking range, unlike Fabric API, which returns only players tracking it.
        return entity.level().getEntities().stream()
                .filter(e -> e instanceof ServerPlayer && e != entity).map(e -> (ServerPlayer) e).toList();
    }
}
