// Stand-in for the game's player Inventory: hotbar slots 0-8, main slots 9-35.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    /** Onto stacks of the same item first, then into empty slots; what finds no room drops at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int slot = 0; slot < m_6643_() && !stack.m_41619_(); slot++) {
                ItemStack there = m_8020_(slot);
                if (pass == 0 && !there.m_41619_() && there.isSameItemSameTags(stack)) {
                    int moved = Math.min(stack.m_41613_(), there.getMaxStackSize() - there.m_41613_());
                    there.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && there.m_41619_()) {
                    m_6836_(slot, stack.split(stack.getMaxStackSize()));
                }
            }
        }
        if (!stack.m_41619_()) {
            player.level.drop(new BlockPos((int) Math.floor(player.x), (int) Math.floor(player.y), (int) Math.floor(player.z)), stack);
        }
    }
}
