/*
 * Covers the reclaimation table, which turns a tool back into items. Each material maps to an item
 * id, and parts of the same material stack into one output. The mapping can be replaced by a data
 * pack file, reclaimation_materials.json, on reload. Materials without a usable mapping fall back
 * to an ingot, then to nine nuggets per part. A material with none of these yields nothing and
 * leaves the tool in the input.
 */
package org.valnevel.tinkers_reposession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valnevel.tinkers_reposession.util.ReclaimationMaterialConfig;
import standin.Game;

class ReclaimationTableMenuTest extends GameTest {
    @TempDir
    Path pack;

    /**
     * Each call writes the file into this test's temp folder and reloads with just that pack, so
     * it replaces whatever the previous call wrote.
     */
    private void writePack(String json) throws IOException {
        Path file = pack.resolve("data/tinkers_reposession/reclaimation_materials.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        Game.reload(List.of(pack));
    }

    @Test
    void toolTurnsBackIntoItsMaterialsAndTheNextOneGoesInOnceTheyAreTaken() {
        AbstractContainerMenu menu = open("reclaimation_table");
        // Two iron parts merge into one stack of 2 ingots, and the wood part gives oak planks.
        shiftIn(menu, pickaxe("tconstruct:iron,tconstruct:wood,tconstruct:iron", 0));
        // Output slot order isn't asserted, so the list is sorted first.
        assertEquals(List.of("1 minecraft:oak_planks", "2 minecraft:iron_ingot"), outputs(menu).stream().sorted().toList());
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertEquals(new ResourceLocation("tinkers_reposession", "reclaimation_table_use"), lastSound().sound().location());

        // There are only two outputs, so shift-clicking slots 1 and 2 empties them.
        menu.m_7648_(player, 1);
        menu.m_7648_(player, 2);
        assertEquals(List.of("1 minecraft:oak_planks", "2 minecraft:iron_ingot"), held());
        // Variant ids such as tconstruct:wood#oak also come out as oak planks, and three parts
        // stack into one output of 3.
        shiftIn(menu, pickaxe("tconstruct:wood#oak,tconstruct:wood#oak,tconstruct:wood#oak", 0));
        assertEquals(List.of("3 minecraft:oak_planks"), outputs(menu));
    }

    @Test
    void dataPackReplacesTheMappings() throws IOException {
        writePack("{\"mappings\": {\"tconstruct:wood\": \"minecraft:cobblestone\"}}");
        // The pack's mappings replace the shipped ones outright: only this one entry is left.
        assertEquals(Map.of("tconstruct:wood", "minecraft:cobblestone"), ReclaimationMaterialConfig.getMaterialMappings());
        AbstractContainerMenu menu = open("reclaimation_table");
        shiftIn(menu, pickaxe("tconstruct:wood,tconstruct:wood,tconstruct:wood", 0));
        assertEquals(List.of("3 minecraft:cobblestone"), outputs(menu));
    }

    @Test
    void lookupFallsBackToIngotsThenNuggetsElseGivesNothing() throws IOException {
        // Registers a nugget but no test:copper_ingot, so copper can only fall back to nuggets;
        // the check skips registering if an earlier test already did.
        ResourceLocation nugget = new ResourceLocation("test", "copper_nugget");
        if (ForgeRegistries.ITEMS.getValue(nugget) == null) {
            ForgeRegistries.ITEMS.register(nugget, new Item(new Item.Properties()));
        }
        // Iron maps to an item that doesn't exist, so it has to fall back to minecraft:iron_ingot.
        writePack("{\"mappings\": {\"tconstruct:iron\": \"minecraft:no_such_item\"}}");
        AbstractContainerMenu menu = open("reclaimation_table");
        shiftIn(menu, pickaxe("tconstruct:iron,test:copper,test:copper", 0));
        // Two copper parts at 9 nuggets each give 18.
        assertEquals(List.of("1 minecraft:iron_ingot", "18 test:copper_nugget"), outputs(menu).stream().sorted().toList());
        menu.m_7648_(player, 1);
        menu.m_7648_(player, 2);

        // test:none has no mapping, ingot or nugget, so nothing is produced and the pickaxe stays
        // in the input slot.
        shiftIn(menu, pickaxe("test:none,test:none,test:none", 0));
        assertEquals(List.of(), outputs(menu));
        assertTrue(menu.f_38839_.get(0).m_6657_());
        player.closeContainer();
        // Closing hands back the unprocessed pickaxe along with the items taken out earlier.
        assertEquals(List.of("1 minecraft:iron_ingot", "1 tconstruct:pickaxe", "18 test:copper_nugget"), held());
        // A new player at x 20 is out of the table's reach.
        assertFalse(menu.m_6875_(new Player(level, 20, 64, 0)));
    }

    @Test
    void reloadWithoutUsableMappingsKeepsOrRestores() throws IOException {
        // Mappings as loaded at start, used to check which invalid reloads restore them.
        Map<String, String> shipped = ReclaimationMaterialConfig.getMaterialMappings();
        Map<String, String> replaced = Map.of("tconstruct:wood", "minecraft:cobblestone");
        writePack("{\"mappings\": {\"tconstruct:wood\": \"minecraft:cobblestone\"}}");
        // A file with no mappings object keeps the current mappings, here the pack's replacement.
        writePack("{\"other\": {}}");
        assertEquals(replaced, ReclaimationMaterialConfig.getMaterialMappings());
        // A mapping to an object rather than a string can't be used; this brings back the shipped
        // mappings instead of keeping the pack's.
        writePack("{\"mappings\": {\"tconstruct:wood\": {\"item\": \"minecraft:cobblestone\"}}}");
        assertEquals(shipped, ReclaimationMaterialConfig.getMaterialMappings());

        writePack("{\"mappings\": {\"tconstruct:wood\": \"minecraft:cobblestone\"}}");
        // Reloading from a resource manager with no packs also restores the shipped mappings.
        Game.reload(new ResourceManager(null, List.of()));
        assertEquals(shipped, ReclaimationMaterialConfig.getMaterialMappings());
        // Confirms the two maps differ, so the equality checks above really tell them apart.
        assertNotEquals(replaced, shipped);
    }
}
