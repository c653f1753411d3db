/*
 * Registers the mod's items in the built-in item registry as the static fields initialize;
 * registerModItems only logs, but calling it triggers that initialization. Each entry goes through
 * registerItem, which builds Item.Properties already carrying the item's registry key and passes
 * them to a factory. The factory adds stack size and food or consumable data, then constructs the
 * item. The three candies are single-stack foods with 1 nutrition and no saturation. The blue
 * candy is also given the regular mania holder and the number 600.
 */
package net.syteren.marshmallowman.item;

import java.util.function.Function;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.effect.ModEffects;
import net.syteren.marshmallowman.item.custom.BlueCandyItem;
import net.syteren.marshmallowman.item.custom.EvilCandyItem;
import net.syteren.marshmallowman.item.custom.PinkCandyItem;
import net.syteren.marshmallowman.item.custom.SCP021JItem;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumables;

public class ModItems {

    public static final Item TAB_ICON = registerItem("tab_icon", Item::new);
    /**
     * alwaysEdible lets a candy be eaten on a full hunger bar, which matters because the mania
     * effects keep food at 20.
     */
    public static final Item BLUE_CANDY = registerItem("blue_candy",
            props -> new BlueCandyItem(
                        props
                                .stacksTo(1)
                                .food(new FoodProperties.Builder()
                                        .nutrition(1)
                                        .saturationModifier(0.0f)
                                        .alwaysEdible()
                                        .build()),
                    ModEffects.MARSHMALLOW_MANIA, 600
            ));

    public static final Item EVIL_CANDY = registerItem(
            "evil_candy",
            props -> new EvilCandyItem(
                    props
                            .stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(1)
                                    .saturationModifier(0.0f)
                                    .alwaysEdible()
                                    .build())
            )
    );

    public static final Item PINK_CANDY = registerItem(
            "pink_candy",
            props -> new PinkCandyItem(
                    props
                            .stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(1)
                                    .saturationModifier(0.0f)
                                    .alwaysEdible()
                                    .build())
            )
    );

    /**
     * Single-stack item that is made consumable through the default drink component instead of
     * food properties.
     */
    public static final Item SCP_021_J = registerItem("scp_021_j",
            props -> new SCP021JItem(props.stacksTo(1).component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK)));


    /**
     * setId runs before the factory, so the item is constructed with its key already set, and that
     * key uses the same id it is registered under.
     */
    private static Item registerItem(String name, Function<Item.Properties, Item> function) {
        return Registry.register(BuiltInRegistries.ITEM,
                MarshmallowMan.id(name),
                function.apply(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, MarshmallowMan.id(name)))));
    }

    public static void registerModItems() {
        MarshmallowMan.LOGGER.info("Registering Mod Items for marshmallowman");
    }
}
