// Stand-in for Tinkers' Construct's IToolPart: a part that is made in a material.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public interface IToolPart {
    ItemStack withMaterial(MaterialVariantId material);

    ItemStack withMaterialForDisplay(MaterialVariantId material);
}
