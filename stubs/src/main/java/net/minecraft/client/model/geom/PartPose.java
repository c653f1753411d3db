// Stand-in for Minecraft's PartPose.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) { public static final PartPose ZERO = new PartPose(0, 0, 0); }
