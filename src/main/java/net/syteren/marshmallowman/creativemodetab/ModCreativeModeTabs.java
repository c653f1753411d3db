/*
 * Registers one creative mode tab in the mod's namespace, with TAB_ICON as its icon and the three
 * candies followed by SCP_021_J as its contents. Registration runs in a static field initializer,
 * so it happens when the class first initializes. Calling registerModCreativeModeTabs triggers
 * that and logs a line.
 */
package net.syteren.marshmallowman.creativemodetab;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.item.ModItems;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTabs {

    public static final CreativeModeTab MARSHMALLOWMAN_ITEM_TAB = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath(MarshmallowMan.MOD_ID, "marshmallowman_items"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.TAB_ICON))
                    .title(Component.translatable("creativemodetab.marshmallowman.marshmallowman_items"))
                    .displayItems((params, output) -> {
                        output.accept(ModItems.BLUE_CANDY);
                        output.accept(ModItems.EVIL_CANDY);
                        output.accept(ModItems.PINK_CANDY);

                        output.accept(ModItems.SCP_021_J);
                    }).build());

    public static void registerModCreativeModeTabs() {
        MarshmallowMan.LOGGER.info("Registering Creative Mode Tabs for " + MarshmallowMan.MOD_ID);
    }
}
