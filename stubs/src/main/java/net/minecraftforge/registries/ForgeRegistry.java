// Stand-in for Forge's ForgeRegistry: values by name, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    ForgeRegistry(String name) {
        this.name = new ResourceLocation("minecraft", name);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public void register(ResourceLocation id, T value) {
        if (values.putIfAbsent(id, value) != null) {
            throw new IllegalStateException(id + " is already registered in " + name);
        }
    }

    /** The value under that name, or null. */
    public T getValue(ResourceLocation id) {
        // Null for any unknown name; Forge's item and block registries give their default instead.
        return values.get(id);
    }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
