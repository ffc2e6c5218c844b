// Stand-in for Tinkers' Construct's MaterialVariantId: a material named ns:path, equal by value.
package slimeknights.tconstruct.library.materials.definition;

import net.minecraft.resources.ResourceLocation;

public record MaterialVariantId(ResourceLocation id) {
    public static MaterialVariantId parse(String text) {
        return new MaterialVariantId(ResourceLocation.parse(text.trim()));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
