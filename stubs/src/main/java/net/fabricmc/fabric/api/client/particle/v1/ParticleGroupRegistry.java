// Stand-in for Fabric API's ParticleGroupRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.particle.*;

public final class ParticleGroupRegistry {
    private static final Map<ParticleRenderType, Function<ParticleEngine, ? extends ParticleGroup<?>>> FACTORIES = new HashMap<>();
    private static final List<ParticleRenderType> ORDER = new ArrayList<>(List.of(ParticleRenderType.SINGLE_QUADS,
            ParticleRenderType.ITEM_PICKUP, ParticleRenderType.ELDER_GUARDIANS, ParticleRenderType.NO_RENDER));

    public static void register(ParticleRenderType type, Function<ParticleEngine, ? extends ParticleGroup<?>> factory) {
        FACTORIES.put(type, factory);
    }

    public static void registerOrdering(ParticleRenderType type, ParticleRenderType after) {
        if (!FACTORIES.containsKey(type)) throw new IllegalStateException("Group " + type.name() + " is not registered");
        ORDER.remove(type);
        ORDER.add(ORDER.indexOf(after) + 1, type);
    }

    public static ParticleGroup<?> create(ParticleRenderType type, ParticleEngine engine) {
        Function<ParticleEngine, ? extends ParticleGroup<?>> factory = FACTORIES.get(type);
        if (factory == null) throw new IllegalStateException("No particle group for " + type.name());
        return factory.apply(engine);
    }

    public static List<ParticleRenderType> order() { return ORDER; }
}
