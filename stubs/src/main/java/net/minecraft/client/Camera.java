// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import org.joml.Quaternionf;

import net.minecraft.world.entity.Entity;

public class Camera {
    private final Quaternionf rotation;

    public Camera(Entity entity) {
        // The angles are read once here, unlike Minecraft, whose camera updates its rotation every
        // frame.
        this.rotation = new Quaternionf().rotationYXZ((float) Math.PI - (float) Math.toRadians(entity.getYRot()),
                (float) -Math.toRadians(entity.getXRot()), 0);
    }

    public Quaternionf rotation() { return rotation; }
}
