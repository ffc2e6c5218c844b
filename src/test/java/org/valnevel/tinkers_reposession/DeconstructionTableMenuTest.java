/*
 * Drives the deconstruction table's menu through the shared fixture. A pickaxe shift-clicked into
 * slot 0 is consumed and comes apart into one part per material in the output slots, with a use
 * sound. No other tool is accepted until those parts are taken. The tests also check that a broken
 * tool yields nothing, that the input refuses stacks that don't fit, and that closing the menu
 * hands leftover parts back.
 */
package org.valnevel.tinkers_reposession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class DeconstructionTableMenuTest extends GameTest {
    /**
     * Three materials in head, handle, binding order, as the first test's expected parts show.
     */
    private static final String PARTS = "tconstruct:iron,tconstruct:wood,tconstruct:cobalt";

    @Test
    void toolComesApartIntoItsPartsAndTheNextOneGoesInOnceTheyAreTaken() {
        AbstractContainerMenu menu = open("deconstruction_table");
        shiftIn(menu, pickaxe(PARTS, 0));
        assertEquals(List.of("1 tconstruct:pick_head tconstruct:iron", "1 tconstruct:tool_handle tconstruct:wood",
                "1 tconstruct:tool_binding tconstruct:cobalt"), outputs(menu));
        // The input is empty afterwards, so the tool was used up and not left beside its parts.
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertEquals(List.of(), held());
        assertEquals(new ResourceLocation("tinkers_reposession", "deconstruction_table_use"), lastSound().sound().location());
        assertEquals(pos, lastSound().pos());
        // Pitch 1.0 marks success; a failed attempt plays at 0.5.
        assertEquals(1.0F, lastSound().pitch());

        // Shift-clicking outputs 1 to 3 moves each part into the player's inventory, leaving the
        // outputs empty.
        for (int slot = 1; slot <= 3; slot++) {
            menu.m_7648_(player, slot);
        }
        assertEquals(List.of(), outputs(menu));
        assertEquals(3, held().size());
        // Once the outputs are empty, a second pickaxe is accepted and split again.
        shiftIn(menu, pickaxe(PARTS, 0));
        assertEquals(3, outputs(menu).size());
    }

    @Test
    void brokenToolAlwaysFails() {
        AbstractContainerMenu menu = open("deconstruction_table");
        // Damage 100 breaks the pickaxe: it is still consumed, yet no parts appear and nothing is
        // handed back.
        shiftIn(menu, pickaxe(PARTS, 100));
        assertEquals(List.of(), outputs(menu));
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertEquals(List.of(), held());
        assertEquals(0.5F, lastSound().pitch());
    }

    @Test
    void inputRefusesOtherItemsMismatchedToolsAndToolsWhilePartsRemain() {
        AbstractContainerMenu menu = open("deconstruction_table");
        Slot input = menu.f_38839_.get(0);
        shiftIn(menu, new ItemStack(item("minecraft:iron_ingot")));
        assertFalse(input.m_6657_());
        // Refused by the input, the shift-click moves the ingot from the hotbar into the first
        // main inventory slot, index 9.
        assertEquals("1 minecraft:iron_ingot", describe(player.getInventory().m_8020_(9)));
        // A two-material pickaxe is refused: it doesn't match the three-part pickaxe.
        assertFalse(input.m_5857_(pickaxe("tconstruct:iron,tconstruct:wood", 0)));
        shiftIn(menu, pickaxe(PARTS, 0));
        // With parts still in the outputs, even a valid tool is refused.
        assertFalse(input.m_5857_(pickaxe(PARTS, 0)));
    }

    @Test
    void closingHandsBackThePartsLeftAndTheMenuNeedsTheTableNearby() {
        AbstractContainerMenu menu = open("deconstruction_table");
        shiftIn(menu, pickaxe(PARTS, 0));
        menu.m_7648_(player, 2);
        // Closing returns the two parts left in slots 1 and 3. held() sorts its strings, so the
        // binding comes before the handle.
        player.closeContainer();
        assertEquals(List.of("1 tconstruct:pick_head tconstruct:iron", "1 tconstruct:tool_binding tconstruct:cobalt",
                "1 tconstruct:tool_handle tconstruct:wood"), held());

        menu = open("deconstruction_table");
        assertTrue(menu.m_6875_(player));
        // At x 10 the player is out of reach; back in reach, the check still fails once the block
        // is gone.
        player.x = 10;
        assertFalse(menu.m_6875_(player));
        player.x = 0.5;
        level.removeBlock(pos);
        assertFalse(menu.m_6875_(player));
    }
}
