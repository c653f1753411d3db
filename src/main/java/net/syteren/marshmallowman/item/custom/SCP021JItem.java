package net.syteren.marshmallowman.item.custom;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.world.item.Item;

/**
 * The drink of the evil loot pool; drinking it gives EVIL without end, as the evil candy does.
 */
public class SCP021JItem extends BlueCandyItem {
    public SCP021JItem(Item.Properties properties) {
        super(properties, ModEffects.EVIL, -1);
    }
}
