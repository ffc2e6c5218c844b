// Stand-in example of the game's part (no registry here serves the real game): loads the mod,
// places both tables and has a player take a tool given on the command line through each.
// Arguments: MATERIALS (comma-separated material ids, one for each pickaxe part: head, handle, binding), DAMAGE (0-100),
// and optionally a data pack folder.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public final class Example {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: MATERIALS DAMAGE [DATAPACK_FOLDER], e.g. tconstruct:iron,tconstruct:wood,tconstruct:iron 20");
            System.exit(2);
        }
        Game.start(args.length > 2 ? List.of(Path.of(args[2])) : List.of());
        Level level = new Level(false, 1);
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
        Inventory inventory = player.getInventory();
        int x = 0;
        for (String table : List.of("deconstruction_table", "reclaimation_table")) {
            BlockPos pos = new BlockPos(x += 2, 64, 2);
            Game.place(level, player, pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("tinkers_reposession", table)));
            Game.use(level, player, pos);
            AbstractContainerMenu menu = player.containerMenu;
            // The screen is read off the player because one object plays both sides here; in the
            // game a server player has no screen, and the client holds the open one.
            System.out.printf("== %s%nmenu %s, screen %s, title %s%n", table, menu.getClass().getSimpleName(),
                    player.screen.getClass().getSimpleName(), player.screen.getTitle().getString());
            int sounds = level.sounds.size();
            inventory.m_6836_(0, ToolStack.createStack(Game.PICKAXE, args[0], Integer.parseInt(args[1])));
            menu.m_7648_(player, 37);
            for (int slot = 1; slot < 10; slot++) {
                if (menu.f_38839_.get(slot).m_6657_()) {
                    System.out.println("output " + describe(menu.f_38839_.get(slot).m_7993_()));
                    menu.m_7648_(player, slot);
                }
            }
            level.sounds.subList(sounds, level.sounds.size()).forEach(sound ->
                    System.out.println("sound " + sound.sound().location() + " pitch " + sound.pitch()));
            player.closeContainer();
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                if (!inventory.m_8020_(slot).m_41619_()) {
                    System.out.println("player holds " + describe(inventory.removeItemNoUpdate(slot)));
                }
            }
        }
    }

    private static String describe(ItemStack stack) {
        String material = ToolPartItem.getMaterial(stack);
        return stack.m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (material.isEmpty() ? "" : " (" + material + ")");
    }
}
