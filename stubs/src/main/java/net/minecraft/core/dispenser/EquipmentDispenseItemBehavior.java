// Stand-in for Minecraft's EquipmentDispenseItemBehavior.
package net.minecraft.core.dispenser;

import java.util.Optional;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;

public class EquipmentDispenseItemBehavior {
    public static boolean dispenseEquipment(ServerLevel level, Vec3 front, ItemStack stack) {
        Optional<LivingEntity> target = level.getEntitiesOfClass(LivingEntity.class, AABB.ofSize(front, 1, 1, 1)).stream()
                .filter(entity -> entity.canEquipWithDispenser(stack))
                .findFirst();
        if (target.isEmpty()) return false;
        target.get().setItemSlot(stack.getItem().getEquipmentSlot(), stack.split(1));
        // This prints a "[dispense]" line to the console, which Minecraft's dispenser does not do.
        Main.print("[dispense] " + target.get().getScoreboardName() + " equipped " + stack.getItem());
        return true;
    }
}
