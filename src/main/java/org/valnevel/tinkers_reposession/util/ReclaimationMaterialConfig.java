/*
 * Keeps a shared static map from material id strings to item id strings, such as
 * "tconstruct:flint" to "minecraft:flint". The map is filled with built-in defaults when the class
 * loads. On each resource reload it is replaced from a JSON resource, and it falls back to the
 * defaults when that resource is missing or unreadable. Through the event bus annotation,
 * onResourceReload registers a listener that runs loadFromResources on the game executor once the
 * preparation barrier passes. getMappedItem reads the map directly, while getMaterialMappings
 * hands out a copy.
 */
package org.valnevel.tinkers_reposession.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "tinkers_reposession")
public class ReclaimationMaterialConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final ResourceLocation CONFIG_LOCATION = new ResourceLocation("tinkers_reposession", "reclaimation_materials.json");
    
    /**
     * Each value must be a "namespace:path" item id, because the reclaimation menu splits it on
     * ':' and ignores any mapping that does not give exactly two parts.
     */
    private static final Map<String, String> materialMappings = new HashMap<>();
    
    static {
        // Initialize with default mappings
        loadDefaultMappings();
    }
    
    private static void loadDefaultMappings() {
        // Clearing first means the defaults replace whatever a JSON file loaded earlier rather
        // than merging with it.
        materialMappings.clear();
        // Wood materials
        materialMappings.put("tconstruct:wood", "minecraft:oak_planks");
        materialMappings.put("tconstruct:slimewood", "tconstruct:slimewood");
        
        // Stone materials
        materialMappings.put("tconstruct:rock", "minecraft:cobblestone");
        materialMappings.put("tconstruct:flint", "minecraft:flint");
        materialMappings.put("tconstruct:bone", "minecraft:bone");
        
        // Other materials
        materialMappings.put("tconstruct:leather", "minecraft:leather");
        materialMappings.put("tconstruct:string", "minecraft:string");
        
        // Slime materials
        materialMappings.put("tconstruct:earthslime", "tconstruct:earth_slime_ball");
        materialMappings.put("tconstruct:skyslime", "tconstruct:sky_slime_ball");
        materialMappings.put("tconstruct:enderslime", "tconstruct:ender_slime_ball");
        materialMappings.put("tconstruct:ichor", "tconstruct:ichor_slime_ball");
        
        // Other special materials
        materialMappings.put("tconstruct:blazing_bone", "minecraft:blaze_rod");
        materialMappings.put("tconstruct:chorus", "minecraft:chorus_fruit");
        materialMappings.put("tconstruct:ancient_hide", "minecraft:leather");
        
        // Foundry materials (fallback to bricks)
        materialMappings.put("tconstruct:seared_stone", "tconstruct:seared_brick");
        materialMappings.put("tconstruct:scorched_stone", "tconstruct:scorched_brick");
    }
    
    @SubscribeEvent
    public static void onResourceReload(AddReloadListenerEvent event) {
        // The lambda itself does nothing in the preparation stage; all work is chained after the
        // barrier future.
        event.addListener((preparationBarrier, resourceManager, preparationsProfiler, reloadProfiler, backgroundExecutor, gameExecutor) -> {
            // Loading waits for m_6769_, then runs on the game executor, so mappings change only
            // in that stage of a reload.
            return preparationBarrier.m_6769_(null).thenRunAsync(() -> {
                loadFromResources(resourceManager);
            }, gameExecutor);
        });
    }
    
    private static void loadFromResources(ResourceManager resourceManager) {
        try {
            // An empty Optional, meaning no pack provides the file, becomes null here and leads to
            // the defaults branch below.
            Resource resource = resourceManager.m_213713_(CONFIG_LOCATION).orElse(null);
            if (resource != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8))) {
                    JsonObject json = GSON.fromJson(reader, JsonObject.class);
                    // A file without a "mappings" object leaves the map untouched, so the previous
                    // mappings stay in force, whether they are defaults or from an earlier reload.
                    if (json.has("mappings")) {
                        // The old entries are cleared before the loop, but a failure partway
                        // through does not leave a partial map. For example, a non-string value
                        // makes getAsString throw, and the catch below then restores the full
                        // defaults. An empty file gives a null json from Gson, so json.has throws
                        // and also ends in the defaults.
                        materialMappings.clear();
                        JsonObject mappings = json.getAsJsonObject("mappings");
                        for (String key : mappings.keySet()) {
                            String value = mappings.get(key).getAsString();
                            materialMappings.put(key, value);
                        }
                        LOGGER.info("Loaded {} material mappings from reclaimation_materials.json", materialMappings.size());
                    }
                }
            } else {
                LOGGER.warn("Could not find reclaimation_materials.json, using default mappings");
                loadDefaultMappings();
            }
        } catch (Exception e) {
            LOGGER.error("Error loading reclaimation_materials.json, using default mappings", e);
            loadDefaultMappings();
        }
    }
    
    public static Map<String, String> getMaterialMappings() {
        // A copy is returned, so callers cannot change the live mappings.
        return new HashMap<>(materialMappings);
    }
    
    public static String getMappedItem(String materialId) {
        // This returns null when the material has no mapping, and the menu then falls back to
        // guessing ingot, nugget or plain item ids.
        return materialMappings.get(materialId);
    }
}
