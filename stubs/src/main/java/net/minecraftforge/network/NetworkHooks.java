// Stand-in for Forge's NetworkHooks: opens a menu on the server and, with no network between them, its screen on the client.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    private static int lastContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.closeContainer();
        int containerId = ++lastContainerId;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.getInventory(), player);
        player.containerMenu = menu;
        MenuType<?> type = menu.getType();
        AbstractContainerMenu clientMenu = type.create(containerId, player.getInventory(), new FriendlyByteBuf(pos));
        player.screen = MenuScreens.create(type, clientMenu, player.getInventory(), provider.m_5446_());
    }
}
