// Stand-in for Tinkers' Construct's ToolPartItem: its stacks carry their material.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public class ToolPartItem extends Item implements IToolPart {
    public ToolPartItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack withMaterial(MaterialVariantId material) {
        ItemStack stack = new ItemStack(this);
        stack.getOrCreateTag().putString("Material", material.toString());
        return stack;
    }

    @Override
    public ItemStack withMaterialForDisplay(MaterialVariantId material) {
        return withMaterial(material);
    }

    /**
     * Returns the raw tag string; Tinkers' Construct's getMaterial returns a MaterialVariantId.
     */
    public static String getMaterial(ItemStack stack) {
        return stack.getTag().getString("Material");
    }
}
