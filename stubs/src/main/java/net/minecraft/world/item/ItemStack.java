// Stand-in for the game's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public Component m_41611_() {
        return Component.m_237115_("item." + String.valueOf(ForgeRegistries.ITEMS.getKey(item)).replace(':', '.'));
    }

    public int getMaxStackSize() {
        return item.getMaxStackSize();
    }

    public void grow(int amount) {
        if (this != f_41583_) {
            count += amount;
        }
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Takes up to amount off this stack as a stack of its own. */
    public ItemStack split(int amount) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        shrink(part.count);
        return part;
    }

    /** The stack's tag, or an empty one that is not kept. */
    public CompoundTag getTag() {
        // With no tag, the game's getTag gives null, but this stub gives a new empty tag.
        return tag == null ? new CompoundTag() : tag;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean isSameItemSameTags(ItemStack other) {
        return m_41720_() == other.m_41720_() && Objects.equals(tag, other.tag);
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        if (!m_41619_()) {
            saved.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
            // Writes the count as an int, where the game writes it as a byte.
            saved.putInt("Count", count);
            if (tag != null) {
                saved.m_128365_("tag", tag.copy());
            }
        }
        return saved;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = saved.contains("id") ? ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(saved.getString("id"))) : null;
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.getInt("Count"));
        stack.tag = saved.contains("tag") ? saved.getCompound("tag").copy() : null;
        return stack;
    }
}
