// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import java.util.*;

import net.fabricmc.fabric.api.client.particle.v1.*;
import net.minecraft.client.Camera;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;

/**
 * Creates particles through the Fabric provider registry and files each one in a group made on
 * demand for its render type. Render prints the registry's group order, then submits each
 * non-empty group in that order and clears its state.
 */
public class ParticleEngine {
    private final ClientLevel level;
    private final Map<ParticleRenderType, ParticleGroup<?>> groups = new HashMap<>();
    private final RandomSource random = RandomSource.create(0);

    public ParticleEngine(ClientLevel level) { this.level = level; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void createParticle(ParticleOptions options, double x, double y, double z) {
        ParticleProvider provider = ParticleProviderRegistry.getInstance().get(options.getType());
        if (provider == null) throw new IllegalStateException("No particle provider for " + options.getType());
        Particle particle = provider.createParticle(options, level, x, y, z, 0, 0, 0, random);
        groups.computeIfAbsent(particle.getGroup(), type -> ParticleGroupRegistry.create(type, this)).add(particle);
    }

    public void tick() { groups.values().forEach(ParticleGroup::tickParticles); }

    public void render(Camera camera, float partialTick) {
        Main.print("[render] particle groups in order: " + String.join(", ",
                ParticleGroupRegistry.order().stream().map(ParticleRenderType::name).toList()));
        SubmitNodeCollector collector = new SubmitNodeCollector(camera.rotation());
        CameraRenderState cameraState = new CameraRenderState(camera.rotation());
        for (ParticleRenderType type : ParticleGroupRegistry.order()) {
            ParticleGroup<?> group = groups.get(type);
            if (group == null || group.size() == 0) continue;
            Main.print("[render] group " + type.name() + ": " + group.size() + " particle(s)");
            ParticleGroupRenderState state = group.extractRenderState(new Frustum(), camera, partialTick);
            state.submit(collector, cameraState);
            state.clear();
        }
    }
}
