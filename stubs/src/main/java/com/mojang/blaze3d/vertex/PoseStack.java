// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f())); }
    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public Pose last() { return poses.peek(); }
    public void mulPose(Quaternionf rotation) { last().pose().rotate(rotation); }
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    /**
     * Unlike Mojang's, this Pose keeps no normal matrix.
     */
    public record Pose(Matrix4f pose) { }
}
