/*
 * Exercises both table blocks directly. A table placed by a player faces back toward that player.
 * A right-click on a server level opens the matching menu, and a client screen is built from its
 * own menu of the same type; a right-click on a client level opens nothing. The block entity saves
 * and reloads its inventory slot by slot, keeps it through a change of facing, and drops it only
 * when the block is removed.
 */
package org.valnevel.tinkers_reposession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import org.valnevel.tinkers_reposession.block.entity.DeconstructionTableBlockEntity;
import org.valnevel.tinkers_reposession.block.entity.ReclaimationTableBlockEntity;
import org.valnevel.tinkers_reposession.client.TableScreen;
import org.valnevel.tinkers_reposession.menu.DeconstructionTableMenu;
import org.valnevel.tinkers_reposession.menu.ReclaimationTableMenu;
import standin.Game;

class TableBlockTest extends GameTest {
    private static final List<String> TABLES = List.of("deconstruction_table", "reclaimation_table");

    @Test
    void tableFacesThePlacingPlayer() {
        for (String table : TABLES) {
            Block block = table(table);
            // The default state faces north before any placement.
            assertEquals(Direction.NORTH, block.m_49966_().getValue(HorizontalDirectionalBlock.f_54117_));
            player.facing = Direction.EAST;
            Game.place(level, player, pos, block);
            // A player facing east gets a table facing west, the opposite direction, toward the
            // player.
            assertEquals(Direction.WEST, level.getBlockState(pos).getValue(HorizontalDirectionalBlock.f_54117_));
        }
    }

    @Test
    void rightClickOpensTheMenuOnTheServerAndItsScreenOnTheClient() {
        for (String table : TABLES) {
            Game.place(level, player, pos, table(table));
            // The server side answers CONSUME; the client-side case below expects SUCCESS.
            assertEquals(InteractionResult.CONSUME, Game.use(level, player, pos));
            assertEquals(table.startsWith("d") ? DeconstructionTableMenu.class : ReclaimationTableMenu.class, player.containerMenu.getClass());
            TableScreen<?> screen = assertInstanceOf(TableScreen.class, player.screen);
            // The screen holds a separate menu of the same type, not the server's instance.
            assertNotSame(player.containerMenu, screen.getMenu());
            assertSame(player.containerMenu.getType(), screen.getMenu().getType());
            // The title key embeds the table's name.
            assertEquals("container.tinkers_reposession." + table, screen.getTitle().getString());
            GuiGraphics graphics = new GuiGraphics();
            // A 376 x 266 window centres the 176 x 166 background at (100, 50): (376 − 176) / 2 =
            // 100 and (266 − 166) / 2 = 50.
            screen.render(graphics, 376, 266);
            assertEquals(List.of(new GuiGraphics.Blit(new ResourceLocation("tinkers_reposession", "textures/gui/table.png"), 100, 50, 0, 0, 176, 166)),
                    graphics.blits);

            // A level made with true is a client level; right-clicking there opens no menu.
            Level clientLevel = new Level(true, 1);
            Player clientPlayer = new Player(clientLevel, 0.5, 64, 0.5);
            Game.place(clientLevel, clientPlayer, pos, level.getBlockState(pos).m_60734_());
            assertEquals(InteractionResult.SUCCESS, Game.use(clientLevel, clientPlayer, pos));
            assertNull(clientPlayer.containerMenu);
        }
    }

    @Test
    void blockEntityKeepsItsInventoryAndDropsItOnlyWhenBroken() {
        for (String table : TABLES) {
            Game.place(level, player, pos, table(table));
            BlockState state = level.getBlockState(pos);
            BlockEntity entity = level.m_7702_(pos);
            // Slots 4 and 7, with empty slots around them, check that load puts each stack back in
            // its own slot.
            inventory(entity).m_6836_(4, new ItemStack(item("minecraft:iron_ingot"), 3));
            inventory(entity).m_6836_(7, new ItemStack(item("minecraft:iron_ingot"), 2));

            CompoundTag saved = entity.save();
            // A new entity made by the block starts with empty slots, so anything found after
            // loading came from the saved tag.
            BlockEntity loaded = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
            loaded.m_142466_(saved);
            // Slot 0 was never filled and reads as an air stack of count 0.
            assertEquals("0 minecraft:air", describe(inventory(loaded).m_8020_(0)));
            assertEquals("3 minecraft:iron_ingot", describe(inventory(loaded).m_8020_(4)));
            assertEquals("2 minecraft:iron_ingot", describe(inventory(loaded).m_8020_(7)));

            // Changing only the facing drops nothing and keeps the same block entity.
            level.setBlock(pos, state.m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.SOUTH));
            assertEquals(List.of(), level.drops);
            assertSame(entity, level.m_7702_(pos));
            level.removeBlock(pos);
            // Removal drops the stacks in slot order, 4 then 7, and takes away the block entity.
            assertEquals(List.of("3 minecraft:iron_ingot", "2 minecraft:iron_ingot"), level.drops.stream().map(GameTest::describe).toList());
            assertNull(level.m_7702_(pos));
            // Cleared so the next table's drops are checked on their own.
            level.drops.clear();
        }
    }

    private static SimpleContainer inventory(BlockEntity entity) {
        // Gets the inventory from whichever of the two entity classes this is; any other entity
        // throws ClassCastException.
        return entity instanceof DeconstructionTableBlockEntity table ? table.getInventory() : ((ReclaimationTableBlockEntity) entity).getInventory();
    }
}
