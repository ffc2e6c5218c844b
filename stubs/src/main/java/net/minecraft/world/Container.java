// Stand-in for the game's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    ItemStack m_7407_(int slot, int amount);

    ItemStack removeItemNoUpdate(int slot);

    void m_6596_();

    default int getMaxStackSize() {
        return 64;
    }
}
