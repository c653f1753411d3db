// Stand-in for Minecraft's Avatar.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
    protected Avatar(Level level, String name) { super(level, name); }
}
