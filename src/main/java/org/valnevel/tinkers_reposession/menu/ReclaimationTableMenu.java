package org.valnevel.tinkers_reposession.menu;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.valnevel.tinkers_reposession.init.ModBlocks;
import org.valnevel.tinkers_reposession.init.ModMenuTypes;
import org.valnevel.tinkers_reposession.init.ModSounds;
import org.valnevel.tinkers_reposession.util.ReclaimationMaterialConfig;
import org.slf4j.Logger;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/**
 * Slot layout: container slot 0 is the tool input and slots 1-9 hold reclaimed items. Menu slots
 * follow the order they are added: 0 input, 1-9 outputs, 10-36 player inventory, 37-45 hotbar.
 * m_7648_ relies on these ranges.
 */
public class ReclaimationTableMenu extends AbstractContainerMenu {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final ContainerLevelAccess access;
    private final Container container;
    
    // Flag to prevent slot updates during output capture
    private boolean suppressSlotUpdates = false;
    // Flag to prevent re-running setupOutputs after they're ready
    private boolean outputsReady = false;

    public ReclaimationTableMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public ReclaimationTableMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.RECLAIMATION_TABLE.get(), containerId);
        this.access = access;

        // Every m_6596_ call on this container reaches m_6199_, and so setupOutputs, unless
        // suppressSlotUpdates is set. That flag keeps the writes made inside setupOutputs from
        // re-entering it.
        this.container = new SimpleContainer(10) { // 1 input + 9 outputs
            @Override
            public void m_6596_() {
                super.m_6596_();
                // Only update if not suppressed (prevents issues during output capture)
                if (!suppressSlotUpdates) {
                    ReclaimationTableMenu.this.m_6199_(this);
                }
            }
        };

        // Input slot (slot 0) - only accepts reclaimable tools while no outputs are present
        this.m_38897_(new Slot(this.container, 0, 27, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Refusing tools while any output remains means a second tool can't go in until
                // every reclaimed stack from the first is taken.
                return ReclaimationTableMenu.this.canReclaim(stack) && !ReclaimationTableMenu.this.hasOutputs();
            }
        });

        // Output slots (slots 1-9) - 3x3 grid
        for (int i = 0; i < 9; i++) {
            // Outputs sit in rows of three, 18 pixels apart. For example, i = 4 gives x 115, y 36,
            // the centre of the grid.
            this.m_38897_(new Slot(this.container, i + 1, 97 + (i % 3) * 18, 18 + (i / 3) * 18) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false; // Output only
                }
                
                @Override
                public void m_142406_(Player player, ItemStack stack) {
                    super.m_142406_(player, stack);
                    // Notify the menu whenever an output is taken
                    ReclaimationTableMenu.this.onOutputTaken(player, this.f_40219_);
                }
            });
        }

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9-35 sit above hotbar indices 0-8. Row 0, col 0 is index 9,
                // and row 2, col 8 is index 35.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Only changes to the table's own container drive reclaiming. Changes to player inventory
        // slots are ignored here.
        if (container == this.container) {
            this.setupOutputs();
        }
    }

    /**
     * Reclaims the tool in slot 0. It groups the tool's materials, puts one stack per distinct
     * material into slots 1-9, then takes one item from the input. It does nothing while outputs
     * remain or outputsReady is set, so a tool is reclaimed only once.
     */
    private void setupOutputs() {
        this.access.m_39292_((level, pos) -> {
            if (level.f_46443_) return;

            ItemStack input = this.container.m_8020_(0);
            
            // Check if outputs already exist (prevents producing them twice)
            boolean hasOutputs = this.hasOutputs();
            
            // Set suppression flag to prevent slot updates from triggering recursion
            this.suppressSlotUpdates = true;
            try {
                if (input.m_41619_()) {
                    // Input was removed, reset outputs ready flag
                    if (!hasOutputs) {
                        // With the input empty but outputs still waiting, outputsReady stays set.
                        // onOutputTaken clears it when the last output goes.
                        this.outputsReady = false;
                    }
                    return;
                }
                
                // If outputs already ready, don't process again (prevents duplication)
                if (this.outputsReady || hasOutputs) {
                    return;
                }
                
                if (!this.canReclaim(input)) {
                    return;
                }
                
                IToolStackView tool = ToolStack.from(input);
                MaterialNBT materials = tool.getMaterials();
                
                // Debug: log tool info
                LOGGER.info("Reclaiming tool: {} with {} materials", input.m_41611_().getString(), materials.size());
                
                // Check if there are any materials
                if (materials.size() <= 0) {
                    LOGGER.warn("No materials to reclaim from tool");
                    return;
                }
                
                // Count how often each material occurs
                Map<MaterialVariantId, Integer> materialCounts = new HashMap<>();
                
                // Iterate through all materials in the tool
                for (int i = 0; i < materials.size(); i++) {
                    MaterialVariantId material = materials.get(i).getVariant();
                    LOGGER.info("Material {}: {}", i, material);
                    // Include all materials
                    materialCounts.merge(material, 1, Integer::sum);
                }

                // Next free output slot (slots 1-9)
                int currentSlot = 1;
                
                // HashMap order decides which material lands in which slot, so slot placement is
                // not tied to part order. Materials past the ninth filled slot get no output.
                for (Map.Entry<MaterialVariantId, Integer> entry : materialCounts.entrySet()) {
                    if (currentSlot >= 10) break; // No more slots available
                    
                    ItemStack materialStack = getMaterialItem(entry.getKey(), entry.getValue());
                    LOGGER.info("Material {} (x{}) -> {}", entry.getKey(), entry.getValue(), 
                        materialStack.m_41619_() ? "NONE" : materialStack.m_41611_().getString());
                    // A material with no matching item takes no slot. If none match, currentSlot
                    // stays 1 and the tool is left in the input.
                    if (!materialStack.m_41619_()) {
                        // These writes happen with suppressSlotUpdates set, so they don't start
                        // another setupOutputs pass.
                        this.container.m_6836_(currentSlot, materialStack);
                        currentSlot++;
                    }
                }

                // Consume the input item only if at least one output was produced
                if (currentSlot > 1) {
                    // Use removeItem to properly consume the item
                    this.container.m_7407_(0, 1);
                    // This keeps the reclaim from running again even after the input is gone,
                    // until onOutputTaken finds every output slot empty.
                    this.outputsReady = true; // Mark outputs as ready
                    
                    // Play reclaimation table use sound
                    level.m_5594_(null, pos, ModSounds.RECLAIMATION_TABLE_USE.get(), 
                                 SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            } finally {
                // Always reset suppression flag, even if there's an exception or early return
                this.suppressSlotUpdates = false;
            }
        });
    }

    /**
     * Config mappings take priority. A mapping that doesn't split into exactly namespace and path,
     * or that names an item missing from the registry, falls back to the ingot and nugget lookup
     * instead of giving nothing.
     */
    private ItemStack getMaterialItem(MaterialVariantId material, int materialCost) {
        // The material without its variant: a variant's '#' is no item id character.
        String materialId = material.getId().toString();
        
        // Check config for custom mappings first
        String mappedItemId = ReclaimationMaterialConfig.getMappedItem(materialId);
        if (mappedItemId != null) {
            // Parse the mapped item string (format: "mod:item_id")
            String[] itemParts = mappedItemId.split(":");
            if (itemParts.length == 2) {
                ResourceLocation itemId = new ResourceLocation(itemParts[0], itemParts[1]);
                Item item = ForgeRegistries.ITEMS.getValue(itemId);
                // A lookup counts as found only if the result is neither null nor Items.f_41852_.
                if (item != null && item != Items.f_41852_) {
                    return new ItemStack(item, materialCost);
                }
            }
        }
        
        // Convert material ID like "tconstruct:iron" to item like "tconstruct:iron_ingot"
        String[] parts = materialId.split(":");
        // An id without exactly one colon gives an empty stack, so that material produces no
        // output.
        if (parts.length != 2) {
            return ItemStack.f_41583_;
        }
        
        String namespace = parts[0];
        String materialName = parts[1];
        
        // Try ingot first, then nugget (with proper counting)
        return getIngotOrNuggetStack(namespace, materialName, materialCost);
    }
    
    /**
     * Lookup order: for each namespace (the material's own, then minecraft, then tconstruct), try
     * the name with _ingot, then the bare name. After that, try name_nugget in the same
     * namespaces. For example, tconstruct:iron tries tconstruct:iron_ingot first.
     */
    private ItemStack getIngotOrNuggetStack(String namespace, String materialName, int materialCost) {
        // Try to create ingot stack (materialCost ingots)
        // If materialCost is large, we'll get multiple ingots
        int totalNuggets = materialCost * 9; // Convert to nuggets for calculation
        int ingotCount = totalNuggets / 9; // Number of ingots
        int nuggetCount = totalNuggets % 9; // Leftover nuggets
        
        // Try different namespaces and name variations for ingots
        String[] namespacesToTry = {namespace, "minecraft", "tconstruct"};
        String[] suffixesToTry = {"_ingot", ""};
        
        if (ingotCount > 0) {
            for (String ns : namespacesToTry) {
                for (String suffix : suffixesToTry) {
                    ResourceLocation itemId = new ResourceLocation(ns, materialName + suffix);
                    Item item = ForgeRegistries.ITEMS.getValue(itemId);
                    if (item != null && item != Items.f_41852_) {
                        return new ItemStack(item, ingotCount);
                    }
                }
            }
        }
        
        // If we have leftover nuggets or couldn't make ingots, try nuggets
        if (nuggetCount > 0 || ingotCount > 0) {
            // When no ingot-type item exists, the whole amount comes back as nuggets. For example,
            // cost 2 gives 18 nuggets.
            int nuggetTotal = nuggetCount > 0 ? nuggetCount : totalNuggets;
            for (String ns : namespacesToTry) {
                ResourceLocation nuggetId = new ResourceLocation(ns, materialName + "_nugget");
                Item nuggetItem = ForgeRegistries.ITEMS.getValue(nuggetId);
                if (nuggetItem != null && nuggetItem != Items.f_41852_) {
                    return new ItemStack(nuggetItem, nuggetTotal);
                }
            }
        }
        
        // If we got here and ingotCount > 0 but couldn't create ingots, try exact match
        for (String ns : namespacesToTry) {
            ResourceLocation itemId = new ResourceLocation(ns, materialName);
            Item item = ForgeRegistries.ITEMS.getValue(itemId);
            if (item != null && item != Items.f_41852_) {
                return new ItemStack(item, materialCost);
            }
        }
        
        return ItemStack.f_41583_;
    }

    /**
     * Clears outputsReady only once every output slot is empty. Taking some outputs leaves it set,
     * so the remaining ones are not produced again.
     */
    private void onOutputTaken(Player player, int slotIndex) {
        this.access.m_39292_((level, pos) -> {
            if (level.f_46443_) return;
            
            // Set suppression to prevent recursion
            this.suppressSlotUpdates = true;
            try {
                // Check if all outputs are gone
                if (!this.hasOutputs()) {
                    // Outputs are gone, reset flag so new ones can be set up
                    this.outputsReady = false;
                }
            } finally {
                // Always reset suppression flag
                this.suppressSlotUpdates = false;
            }
        });
    }

    /**
     * Any IModifiable stack with at least one material entry qualifies. The materials themselves
     * are not checked here, so a tool can pass this and still produce no output in setupOutputs.
     */
    private boolean canReclaim(ItemStack stack) {
        if (stack.m_41619_() || !(stack.m_41720_() instanceof IModifiable)) {
            return false;
        }
        
        // First check: must have materials
        IToolStackView tool = ToolStack.from(stack);
        MaterialNBT materials = tool.getMaterials();
        
        // Must have at least one material slot
        if (materials.size() <= 0) {
            return false;
        }
        
        // Any IModifiable item with materials is reclaimable
        return true;
    }

    private boolean hasOutputs() {
        for (int i = 1; i < 10; i++) {
            if (!this.container.m_8020_(i).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    private void clearOutputs() {
        for (int i = 1; i < 10; i++) {
            this.container.m_6836_(i, ItemStack.f_41583_);
        }
        // Reset outputs ready flag so new ones can be set up
        this.outputsReady = false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            
            // The ranges 10-46, 10-37 and 37-46 used below match the layout: inventory is 10-36
            // and hotbar is 37-45.
            if (index >= 1 && index < 10) {
                // Moving from output slot to player inventory
                if (!this.m_38903_(slotStack, 10, 46, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(slotStack, itemstack);
            } else if (index >= 10) {
                // Moving from player inventory to the input slot, otherwise between inventory and hotbar
                if (!this.m_38903_(slotStack, 0, 1, false)) {
                    if (index < 37) {
                        if (!this.m_38903_(slotStack, 37, 46, false)) {
                            return ItemStack.f_41583_;
                        }
                    } else {
                        if (!this.m_38903_(slotStack, 10, 37, false)) {
                            return ItemStack.f_41583_;
                        }
                    }
                }
            } else {
                // Moving from input slot to player inventory
                if (!this.m_38903_(slotStack, 10, 46, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (slotStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, slotStack);
        }

        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(this.access, player, ModBlocks.RECLAIMATION_TABLE.get());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(player, this.container);
        });
    }
}
