// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

/**
 * Pose is ignored here, unlike the game; baking describes each box by size and texture offset.
 */
public class PartDefinition {
    private final List<float[]> boxes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> boxes) { this.boxes = boxes; }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.boxes);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int textureWidth, int textureHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(textureWidth, textureHeight)));
        return new ModelPart(boxes.stream().map(b -> String.format("%.0fx%.0fx%.0f cube at texture %.0f,%.0f of %dx%d",
                b[3], b[4], b[5], b[6], b[7], textureWidth, textureHeight)).toList(), baked);
    }
}
