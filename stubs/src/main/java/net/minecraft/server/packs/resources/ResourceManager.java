// Stand-in for the game's ResourceManager: data files of the given data pack folders (a later one wins),
// then those of the mods' own resources on the class path (none when that loader is null).
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final ClassLoader modResources;
    private final List<Path> packs;

    public ResourceManager(ClassLoader modResources, List<Path> packs) {
        this.modResources = modResources;
        this.packs = packs;
    }

    public Optional<Resource> m_213713_(ResourceLocation id) {
        String path = "data/" + id.namespace() + "/" + id.path();
        for (int i = packs.size() - 1; i >= 0; i--) {
            Path file = packs.get(i).resolve(path);
            if (Files.isRegularFile(file)) {
                return Optional.of(() -> Files.newInputStream(file));
            }
        }
        URL url = modResources == null ? null : modResources.getResource(path);
        return url == null ? Optional.empty() : Optional.of(url::openStream);
    }
}
