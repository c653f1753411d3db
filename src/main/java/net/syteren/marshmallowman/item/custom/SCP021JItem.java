package net.syteren.marshmallowman.item.custom;

import net.minecraft.world.item.Item;

/**
 * The drink of the evil loot pool; drinking it gives EVIL without end, exactly as the evil candy
 * does.
 */
public class SCP021JItem extends EvilCandyItem {
    public SCP021JItem(Item.Properties properties) {
        super(properties);
    }
}
