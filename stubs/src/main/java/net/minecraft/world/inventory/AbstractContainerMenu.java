// Stand-in for the game's AbstractContainerMenu: slots over containers, moving stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return type;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public void m_6199_(Container container) {
    }

    /** Shift-click on the slot at index. */
    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** Closing: the stand-in has no stack carried on the cursor to hand back. */
    public void m_6877_(Player player) {
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).m_60713_(block)
                && player.distanceToSqr(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0).orElse(true);
    }

    protected void m_150411_(Player player, Container container) {
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(slot));
        }
    }

    /** Moves stack into the slots start (inclusive) to end (exclusive): onto the same item first, then into empty slots that take it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(backwards ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                int room = slot.getMaxStackSize(stack) - there.m_41613_();
                if (pass == 0 && !there.m_41619_() && there.isSameItemSameTags(stack) && room > 0) {
                    int amount = Math.min(room, stack.m_41613_());
                    there.grow(amount);
                    stack.shrink(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(room));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
