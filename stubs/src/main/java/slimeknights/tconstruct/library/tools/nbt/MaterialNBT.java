// Stand-in for Tinkers' Construct's MaterialNBT: a tool's materials, one for each part, in part order.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;

public record MaterialNBT(List<MaterialVariantId> materials) {
    public int size() {
        return materials.size();
    }

    public Material get(int index) {
        return new Material(materials.get(index));
    }

    public record Material(MaterialVariantId variant) {
        public MaterialVariantId getVariant() {
            return variant;
        }
    }
}
