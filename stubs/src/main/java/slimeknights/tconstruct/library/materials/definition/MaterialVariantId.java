// Stand-in for Tinkers' Construct's MaterialVariantId: a material named ns:path, with a variant after '#' or none, equal by value.
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.resources.ResourceLocation;

public record MaterialVariantId(ResourceLocation id, String variant) {
    public static MaterialVariantId parse(String text) {
        String[] parts = text.trim().split("#", 2);
        return new MaterialVariantId(ResourceLocation.parse(parts[0]), parts.length == 2 ? parts[1] : "");
    }

    /** The material without its variant. */
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return variant.isEmpty() ? id.toString() : id + "#" + variant;
    }
}
