// Stand-in for Minecraft's ParticleGroupRenderState.
package net.minecraft.client.renderer.state.level;

import net.minecraft.client.renderer.SubmitNodeCollector;

/**
 * Submits, then clears, group state.
 */
public interface ParticleGroupRenderState {
    void submit(SubmitNodeCollector collector, CameraRenderState cameraRenderState);

    void clear();
}
