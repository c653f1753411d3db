/*
 * Renders the evil traumatized particles as head models. Each frame, extractRenderState turns
 * every particle into a snapshot holding its model, pose, render type and color. The returned
 * State later submits each snapshot as a full-bright model. The pose depends only on the camera
 * rotation and the particle's age.
 */
package net.syteren.marshmallowman.particle.custom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.model.Model;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleGroup;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.ParticleGroupRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.Unit;

public class EvilTraumatizedParticleGroup extends ParticleGroup<EvilTraumatizedParticle> {
    public EvilTraumatizedParticleGroup(ParticleEngine engine) {
        super(engine);
    }

    @Override
    public ParticleGroupRenderState extractRenderState(Frustum frustum, Camera camera, float partialTick) {
        // The three-argument collect yields a mutable ArrayList, which clear relies on.
        List<EvilHeadRenderState> states = this.particles.stream()
                .map(p -> EvilHeadRenderState.fromParticle(p, camera, partialTick))
                .collect(ArrayList::new, ArrayList::add, ArrayList::addAll);
        return new State(states);
    }

    record EvilHeadRenderState(Model<Unit> model, PoseStack poseStack, RenderType renderType, int color) {
        static EvilHeadRenderState fromParticle(
                EvilTraumatizedParticle particle,
                Camera camera,
                float partialTick) {

            // ageScale runs from 0 at spawn toward 1 at the end of the lifetime. With lifetime 30,
            // age 15 and partialTick 0, it is 0.5.
            float ageScale = (particle.getAge() + partialTick) / particle.getLifetime();
            // Alpha follows a sine arch. It is 0.05 at spawn, peaks at 0.55 when ageScale is 0.5,
            // and returns to 0.05 at the end.
            float alpha = 0.05F + 0.5F * Mth.sin(ageScale * (float) Math.PI);
            int color = ARGB.colorFromFloat(alpha, 1.0F, 1.0F, 1.0F);

            PoseStack poseStack = new PoseStack();
            poseStack.pushPose();
            poseStack.mulPose(camera.rotation());
            // The tilt sweeps from 60 degrees at spawn down to -90 degrees when ageScale reaches
            // 1.
            poseStack.mulPose(Axis.XP.rotationDegrees(60.0F - 150.0F * ageScale));
            // A uniform scale of about 0.64, with the Y and Z axes negated, which mirrors those
            // two axes.
            poseStack.scale(0.63829786F, -0.63829786F, -0.63829786F);
            // The translation comes after scaling, so its offsets are in scaled, flipped units:
            // 1.5 along Z ends up about 0.96 along negative Z in the rotated space.
            poseStack.translate(0.0F, -0.56F, 1.5F);

            return new EvilHeadRenderState(particle.getModel(), poseStack, particle.getRenderType(), color);
        }
    }

    record State(List<EvilHeadRenderState> states) implements ParticleGroupRenderState {
        @Override
        public void submit(SubmitNodeCollector collector, CameraRenderState cameraRenderState) {
            // Each snapshot becomes one model submission, and its alpha is carried in the packed
            // color.
            for (EvilHeadRenderState state : states) {
                // 15728880 is full-bright packed light
                collector.submitModel(state.model(), Unit.INSTANCE, state.poseStack(), state.renderType(), 15728880, OverlayTexture.NO_OVERLAY, state.color(), null, 0, null);
            }
        }

        @Override
        public void clear() {
            this.states.clear();
        }
    }
}
