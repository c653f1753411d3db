// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.main.Main;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.util.ARGB;

/**
 * Instead of queuing models for drawing, prints each one with its texture, its alpha and its tilt
 * in degrees as seen from the camera.
 */
public class SubmitNodeCollector {
    private final Quaternionf cameraRotation;

    public SubmitNodeCollector(Quaternionf cameraRotation) { this.cameraRotation = cameraRotation; }

    public <S> void submitModel(Model<S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay,
            int color, Object sprite, int outlineColor, Object crumblingOverlay) {
        Vector3f forward = poseStack.last().pose().transformDirection(new Vector3f(0, 0, 1));
        cameraRotation.conjugate(new Quaternionf()).transform(forward);
        double tilt = Math.toDegrees(Math.atan2(forward.y, -forward.z));
        Main.print("[render] model " + model.getClass().getSimpleName() + " (" + model.root().describe() + ") texture "
                + renderType.texture() + " alpha " + Main.fmt(ARGB.alpha(color) / 255.0) + " tilt " + Math.round(tilt));
    }
}
