package org.valnevel.tinkers_reposession.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Writes and reads a table's inventory as a list of its non-empty stacks, each with its slot, so
 * load puts every stack back where it was.
 */
final class TableInventory {
    private TableInventory() {
    }

    static ListTag save(SimpleContainer inventory) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_()) {
                CompoundTag stackTag = stack.m_41739_(new CompoundTag());
                stackTag.m_128344_("Slot", (byte) slot);
                items.add(stackTag);
            }
        }
        return items;
    }

    static void load(SimpleContainer inventory, ListTag items) {
        for (int i = 0; i < items.size(); i++) {
            CompoundTag stackTag = items.m_128728_(i);
            inventory.m_6836_(stackTag.m_128445_("Slot"), ItemStack.m_41712_(stackTag));
        }
    }
}
