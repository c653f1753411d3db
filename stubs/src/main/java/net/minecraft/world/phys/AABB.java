// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static AABB ofSize(Vec3 center, double x, double y, double z) {
        return new AABB(center.x() - x / 2, center.y() - y / 2, center.z() - z / 2,
                center.x() + x / 2, center.y() + y / 2, center.z() + z / 2);
    }

    /**
     * Points on the max faces count as inside, unlike Minecraft, which excludes them.
     */
    public boolean contains(Vec3 p) {
        return p.x() >= minX && p.x() <= maxX && p.y() >= minY && p.y() <= maxY && p.z() >= minZ && p.z() <= maxZ;
    }
}
