/*
 * Registers a block item for each table, wrapping the blocks from ModBlocks with default
 * Item.Properties. It also adds a creative tab to the CREATIVE_MODE_TABS register held by
 * Tinkers_reposession, not to ITEMS. The tab's title comes from the translation key
 * "itemGroup.tinkers_reposession", its icon is the deconstruction table item, and it lists both
 * items.
 */
package org.valnevel.tinkers_reposession.init;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.valnevel.tinkers_reposession.Tinkers_reposession;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, "tinkers_reposession");

    /**
     * Each BlockItem supplier reads its block through ModBlocks get(), so it depends on that block
     * already being registered.
     */
    public static final RegistryObject<Item> DECONSTRUCTION_TABLE =
            ITEMS.register("deconstruction_table", () -> new BlockItem(
                    ModBlocks.DECONSTRUCTION_TABLE.get(),
                    new Item.Properties()
            ));

    public static final RegistryObject<Item> RECLAIMATION_TABLE =
            ITEMS.register("reclaimation_table", () -> new BlockItem(
                    ModBlocks.RECLAIMATION_TABLE.get(),
                    new Item.Properties()
            ));

    /**
     * The icon and the entry list are lambdas, so they read ModItems get() only when they are
     * called, not while the tab is being built.
     */
    public static final RegistryObject<CreativeModeTab> TAB = 
            Tinkers_reposession.CREATIVE_MODE_TABS.register("tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.tinkers_reposession"))
                    .m_257737_(() -> new ItemStack(ModItems.DECONSTRUCTION_TABLE.get()))
                    .m_257501_((params, output) -> {
                        // Entries are added in a fixed order: the deconstruction table first, then
                        // the reclamation table.
                        output.m_246326_(ModItems.DECONSTRUCTION_TABLE.get());
                        output.m_246326_(ModItems.RECLAIMATION_TABLE.get());
                    })
                    .m_257652_());
}
