// Stand-in for Minecraft's CameraRenderState.
package net.minecraft.client.renderer.state.level;

import org.joml.Quaternionf;
public record CameraRenderState(Quaternionf orientation) { }
