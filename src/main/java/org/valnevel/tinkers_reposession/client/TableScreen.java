/*
 * Draws one shared background texture behind whichever table menu it shows, at the position and
 * size the base screen holds.
 */
package org.valnevel.tinkers_reposession.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Screen for both tables, whose menus share one 176 x 166 layout: it draws the background texture.
 */
public class TableScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tinkers_reposession", "textures/gui/table.png");

    public TableScreen(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Copies from texture origin 0,0 at f_97735_, f_97736_ with size f_97726_ by f_97727_;
        // TableBlockTest expects a 376 x 266 window to give (100, 50) and 176 x 166.
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }
}
