// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

/**
 * Keeps only cube text and named children, joined by describe.
 */
public class ModelPart {
    private final List<String> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<String> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public String describe() {
        List<String> parts = new ArrayList<>(cubes);
        children.forEach((name, child) -> parts.add(name + ": " + child.describe()));
        return String.join("; ", parts);
    }
}
