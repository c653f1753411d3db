// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private int id = nextId++;
    /**
     * Derived from the id; Minecraft gives each entity a random UUID.
     */
    private final UUID uuid = new UUID(0, id);
    private final Level level;
    private final String name;
    private double x;
    private double y = 64;
    private double z;
    private float yRot;
    private float xRot;
    /**
     * Seeded with the id; Minecraft's is unseeded.
     */
    protected final RandomSource random = RandomSource.create(id);

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public void tick() { }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    /**
     * Always true here; Minecraft tracks it from movement.
     */
    public boolean onGround() { return true; }
    public RandomSource getRandom() { return random; }
    public String getScoreboardName() { return name; }
    public Component getDisplayName() { return Component.literal(name); }
}
