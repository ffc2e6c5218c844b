/*
 * For each table, checks what registration produced: a block of the expected class, a block item
 * wrapping that block, a block entity type that is valid for the block's default state, a menu
 * type and a use sound, all under ids built from the table's name. It then checks the mod's
 * creative tab: its title key, its icon, and the two table items in order.
 */
package org.valnevel.tinkers_reposession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.valnevel.tinkers_reposession.block.DeconstructionTableBlock;
import org.valnevel.tinkers_reposession.block.ReclaimationTableBlock;

class ModLoadTest extends GameTest {
    @Test
    void registersBothTablesAndTheTab() {
        for (Class<?> type : List.of(DeconstructionTableBlock.class, ReclaimationTableBlock.class)) {
            // The block, item, block entity and menu ids all use this name; the sound adds "_use",
            // e.g. reclaimation_table_use.
            String name = type == DeconstructionTableBlock.class ? "deconstruction_table" : "reclaimation_table";
            ResourceLocation id = new ResourceLocation("tinkers_reposession", name);
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            assertInstanceOf(type, block);
            // The item under the same id must wrap this very block instance, not just an equal
            // one.
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock());
            assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id).isValid(block.m_49966_()));
            assertNotNull(ForgeRegistries.MENU_TYPES.getValue(id));
            ResourceLocation sound = new ResourceLocation("tinkers_reposession", name + "_use");
            assertEquals(sound, ForgeRegistries.SOUND_EVENTS.getValue(sound).location());
        }
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("tinkers_reposession", "tab"));
        // The title is compared as its translation key.
        assertEquals("itemGroup.tinkers_reposession", tab.getTitle().getString());
        assertSame(item("tinkers_reposession:deconstruction_table"), tab.getIcon().m_41720_());
        // Display order is the deconstruction table, then the reclaimation table.
        assertEquals(List.of(item("tinkers_reposession:deconstruction_table"), item("tinkers_reposession:reclaimation_table")),
                tab.getDisplayItems());
    }
}
