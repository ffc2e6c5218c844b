// Stand-in for Forge's RegistryObject: a value that exists once its registry has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    @SuppressWarnings("unchecked")
    void register(ForgeRegistry<?> registry) {
        value = supplier.get();
        ((ForgeRegistry<Object>) registry).register(id, value);
    }

    @Override
    public T get() {
        // Throws IllegalStateException here; Forge's get throws NullPointerException when absent.
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return value;
    }
}
