/*
 * Shared fixture for the mod's tests. Each test gets a new server level with a player at 0.5, 64,
 * 0.5, and the game is started before each test. Helpers place and open a table, shift-click a
 * stack in, and read the output slots, the player's inventory and the last sound played as
 * strings.
 */
package org.valnevel.tinkers_reposession;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;
import standin.Game;

/** The stand-in game with the mod loaded, a server level and a player in it. */
abstract class GameTest {
    final Level level = new Level(false, 1);
    final ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
    /**
     * One block from the player in x and z, well within reach for the menu checks.
     */
    final BlockPos pos = new BlockPos(1, 64, 1);

    @BeforeEach
    void startGame() throws Exception {
        // Runs before every test with an empty list of extra data packs.
        Game.start(List.of());
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
    }

    static Block table(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("tinkers_reposession", name));
    }

    static ItemStack pickaxe(String materials, int damage) {
        return ToolStack.createStack(Game.PICKAXE, materials, damage);
    }

    /** Places the table at pos and right-clicks it. */
    AbstractContainerMenu open(String table) {
        Game.place(level, player, pos, table(table));
        Game.use(level, player, pos);
        return player.containerMenu;
    }

    /** Shift-clicks the stack in from the first hotbar slot. */
    void shiftIn(AbstractContainerMenu menu, ItemStack stack) {
        player.getInventory().m_6836_(0, stack);
        // Menu index 37 is hotbar slot 0 when the menu's ten table slots (0 input, 1 to 9 outputs)
        // come before the 27 main inventory slots.
        menu.m_7648_(player, 37);
    }

    static List<String> outputs(AbstractContainerMenu menu) {
        List<String> outputs = new ArrayList<>();
        // Only slots 1 to 9 are read; input slot 0 is skipped.
        for (int slot = 1; slot < 10; slot++) {
            ItemStack stack = menu.f_38839_.get(slot).m_7993_();
            if (!stack.m_41619_()) {
                outputs.add(describe(stack));
            }
        }
        return outputs;
    }

    static String describe(ItemStack stack) {
        String material = ToolPartItem.getMaterial(stack);
        // Gives count, item id, then the part material if there is one, e.g. "1
        // tconstruct:pick_head tconstruct:iron"; an empty stack reads "0 minecraft:air".
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (material.isEmpty() ? "" : " " + material);
    }

    List<String> held() {
        List<String> held = new ArrayList<>();
        // Indices 0 to 35 cover the hotbar and main inventory, leaving out armour and offhand.
        for (int slot = 0; slot < 36; slot++) {
            if (!player.getInventory().m_8020_(slot).m_41619_()) {
                held.add(describe(player.getInventory().m_8020_(slot)));
            }
        }
        // Natural string order, so assertions don't depend on the slot each stack landed in.
        held.sort(null);
        return held;
    }

    Level.PlayedSound lastSound() {
        // Throws if no sound has played yet, since index -1 is out of range.
        return level.sounds.get(level.sounds.size() - 1);
    }
}
