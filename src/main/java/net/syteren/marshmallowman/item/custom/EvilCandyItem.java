/*
 * Candy item that reuses BlueCandyItem's behaviour, handing it ModEffects.EVIL and -1 in place of
 * its own values.
 */
package net.syteren.marshmallowman.item.custom;

import net.syteren.marshmallowman.effect.ModEffects;
import net.minecraft.world.item.Item;

public class EvilCandyItem extends BlueCandyItem {
    public EvilCandyItem(Item.Properties properties) {
        super(properties, ModEffects.EVIL, -1);
    }
}
