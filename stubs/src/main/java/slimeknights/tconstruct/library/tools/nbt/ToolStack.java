// Stand-in for Tinkers' Construct's ToolStack: reads a tool's materials and damage from its stack.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public final class ToolStack implements IToolStackView {
    private static final String MATERIALS = "Materials";
    private static final String DAMAGE = "Damage";

    private final ToolDefinition definition;
    private final MaterialNBT materials;
    private final int damage;

    private ToolStack(ToolDefinition definition, MaterialNBT materials, int damage) {
        this.definition = definition;
        this.materials = materials;
        this.damage = damage;
    }

    public static ToolStack from(ItemStack stack) {
        CompoundTag tag = stack.getTag();
        String materials = tag.getString(MATERIALS);
        List<MaterialVariantId> ids = materials.isEmpty() ? List.of() : Arrays.stream(materials.split(",")).map(MaterialVariantId::parse).toList();
        return new ToolStack(((IModifiable) stack.m_41720_()).getToolDefinition(), new MaterialNBT(ids), tag.getInt(DAMAGE));
    }

    /** A tool stack of these comma-separated materials, with this much damage taken. */
    public static ItemStack createStack(Item tool, String materials, int damage) {
        ItemStack stack = new ItemStack(tool);
        stack.getOrCreateTag().putString(MATERIALS, materials);
        stack.getOrCreateTag().putInt(DAMAGE, damage);
        return stack;
    }

    @Override
    public ToolDefinition getDefinition() {
        return definition;
    }

    @Override
    public MaterialNBT getMaterials() {
        return materials;
    }

    @Override
    public int getCurrentDurability() {
        return Math.max(0, definition.durability() - damage);
    }

    @Override
    public StatsNBT getStats() {
        // Only durability, straight from the definition; Tinkers' Construct computes stats from
        // the tool's materials and modifiers.
        return new StatsNBT(Map.of(ToolStats.DURABILITY, definition.durability()));
    }
}
