/*
 * A ten-slot menu that takes a Tinkers' tool (an IModifiable item) in slot 0 and breaks it into
 * parts in slots 1 to 9. Edits to the anonymous SimpleContainer reach m_6199_ through its m_6596_
 * override, and m_6199_ runs setupOutputs. setupOutputs rolls a failure chance based on
 * durability. It then either consumes the tool and produces nothing, or writes one part per
 * material and consumes the tool. Two flags are shared: suppressSlotUpdates blocks re-entry while
 * the menu writes to the container, and outputsReady blocks further processing until the grid has
 * been emptied. Menu slots 10 to 45 mirror the player's inventory for m_7648_.
 */
package org.valnevel.tinkers_reposession.menu;

import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.valnevel.tinkers_reposession.init.ModBlocks;
import org.valnevel.tinkers_reposession.init.ModMenuTypes;
import org.valnevel.tinkers_reposession.init.ModSounds;

import slimeknights.tconstruct.library.materials.definition.MaterialVariantId;
import slimeknights.tconstruct.library.tools.definition.module.ToolHooks;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;
import slimeknights.tconstruct.library.tools.part.IToolPart;
import slimeknights.tconstruct.library.tools.stat.ToolStats;

public class DeconstructionTableMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private final Container container;

    /**
     * While this is true, the container's m_6596_ override skips m_6199_. Writes made inside
     * setupOutputs or onOutputTaken therefore do not start setupOutputs again.
     */
    private boolean suppressSlotUpdates = false;
    /**
     * Set by a successful deconstruction and kept until the grid is empty again. While it is set,
     * setupOutputs returns early even if another tool is sitting in slot 0.
     */
    private boolean outputsReady = false;

    public DeconstructionTableMenu(int containerId, Inventory playerInventory) {
        // ModMenuTypes uses this constructor. Every step of setupOutputs and onOutputTaken runs
        // only from within the m_39292_ callback of the access passed here.
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public DeconstructionTableMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.DECONSTRUCTION_TABLE.get(), containerId);
        this.access = access;

        // 0 = input tool, 1..9 = output part slots
        this.container = new SimpleContainer(10) {
            // Forwarding to the menu's m_6199_ is what links edits to this container with
            // setupOutputs.
            @Override
            public void m_6596_() {
                super.m_6596_();
                if (!suppressSlotUpdates) {
                    m_6199_(this);
                }
            }
        };

        // Input slot
        this.m_38897_(new Slot(container, 0, 27, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // A tool is refused while any part is still in slots 1 to 9, so new outputs are
                // never written over old ones.
                return DeconstructionTableMenu.this.canDeconstruct(stack) && !hasOutputs();
            }
        });

        // Output slots (3x3)
        for (int i = 0; i < 9; i++) {
            // Slot i sits in column i % 3 and row i / 3. For example, i = 4 is drawn at (115, 36)
            // and is backed by container slot 5.
            int sx = 97 + (i % 3) * 18;
            int sy = 18 + (i / 3) * 18;
            this.m_38897_(new Slot(container, i + 1, sx, sy) {
                // Parts cannot be placed here by hand; only setupOutputs fills these slots.
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false;
                }

                // After the normal take handling, onOutputTaken checks whether the grid is now
                // empty so that outputsReady can be reset.
                @Override
                public void m_142406_(Player player, ItemStack stack) {
                    super.m_142406_(player, stack);
                    DeconstructionTableMenu.this.onOutputTaken(player, this.f_40219_);
                }
            });
        }

        // Player inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 become menu slots 10 to 36. For example, row 2, col 8
                // maps to inventory slot 35, drawn at (152, 120).
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 become menu slots 37 to 45, the last range m_7648_ works with.
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Only this menu's own ten-slot container triggers the output calculation.
        if (container == this.container) {
            setupOutputs();
        }
    }

    private void setupOutputs() {
        access.m_39292_((level, pos) -> {
            // Nothing runs when the level's f_46443_ flag is set. onOutputTaken uses the same
            // guard.
            if (level.f_46443_) {
                return;
            }

            ItemStack input = container.m_8020_(0);
            // Read once, before any write, so the checks below see the grid as it was on entry.
            boolean hasOutputs = hasOutputs();

            // Raised before any container write and lowered in the finally block, so both early
            // returns and exceptions leave it cleared.
            suppressSlotUpdates = true;
            try {
                // Input is empty: reset the ready flag once all outputs have been taken
                if (input.m_41619_()) {
                    if (!hasOutputs) {
                        outputsReady = false;
                    }
                    return;
                }

                // Outputs were already produced, leave them alone.
                if (outputsReady) {
                    return;
                }

                // Don't overwrite outputs that are still in the grid.
                if (hasOutputs) {
                    return;
                }

                // If the input isn't a deconstructable tool, nothing to do.
                if (!canDeconstruct(input)) {
                    return;
                }

                // Do the calculation and only produce outputs on success.
                IToolStackView tool = ToolStack.from(input);

                // Parts come from the tool definition's TOOL_PARTS hook. Part i is paired with
                // material i in the loop below.
                List<IToolPart> parts = tool.getDefinition().getHook(ToolHooks.TOOL_PARTS).getParts(tool.getDefinition());
                MaterialNBT materials = tool.getMaterials();

                // canDeconstruct has already made both sizes equal, so this only caps the count at
                // the nine grid slots. A twelve-part tool would fill slots 1 to 9, and its last
                // three parts would get no slot.
                int outputCount = Math.min(Math.min(parts.size(), materials.size()), 9);
                if (outputCount <= 0) {
                    // Avoid consuming the input for nothing.
                    return;
                }

                // Calculate success chance based on durability: lower durability = higher failure chance
                int currentDurability = tool.getCurrentDurability();
                int maxDurability = tool.getStats().getInt(ToolStats.DURABILITY);
                // A maximum of 0 counts as full durability, which makes failureChance 0. Example:
                // 30 out of 120 gives 0.25, so failureChance is 0.75 and any draw below 0.75
                // fails.
                double durabilityPercentage = maxDurability > 0 ? (double) currentDurability / maxDurability : 1.0;
                double failureChance = 1.0 - durabilityPercentage; // 0% failure at full durability, 100% at 0 durability
                
                // The roll happens before any part is built, so a failed roll never writes to the
                // grid.
                boolean deconstructionFailed = level.f_46441_.m_188500_() < failureChance;

                // On failure the tool is consumed and no parts are produced
                if (deconstructionFailed) {
                    // Consume input without creating outputs
                    container.m_7407_(0, 1);
                    // The grid stays empty, so clearing the flag lets the next tool in slot 0 be
                    // processed.
                    outputsReady = false;
                    
                    // Play failure sound
                    level.m_5594_(null, pos, ModSounds.DECONSTRUCTION_TABLE_USE.get(), SoundSource.BLOCKS, 1.0F, 0.5F);
                    return;
                }

                // Counts only the parts actually written. A part whose stack is still empty after
                // both lookups is skipped, which leaves a gap in the grid.
                int createdOutputs = 0;
                for (int i = 0; i < outputCount; i++) {
                    MaterialVariantId material = materials.get(i).getVariant();

                    ItemStack partStack = parts.get(i).withMaterial(material);
                    if (partStack.m_41619_()) {
                        // Fall back to the display variant of the part.
                        partStack = parts.get(i).withMaterialForDisplay(material);
                    }

                    if (!partStack.m_41619_()) {
                        // Part i goes into container slot i + 1, leaving slot 0 for the input.
                        container.m_6836_(i + 1, partStack);
                        createdOutputs++;
                    }
                }

                // Only consume input if we successfully created at least one output.
                if (createdOutputs <= 0) {
                    return;
                }

                // Placed after the writes so that a tool whose parts all came back empty stays in
                // the input slot.
                container.m_7407_(0, 1);
                outputsReady = true;
                
                // Play success sound
                level.m_5594_(null, pos, ModSounds.DECONSTRUCTION_TABLE_USE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            } finally {
                suppressSlotUpdates = false;
            }
        });
    }

    /**
     * Called after any output slot is taken. Once the last part is gone, outputsReady is cleared
     * so a new tool can be processed.
     */
    private void onOutputTaken(Player player, int slotIndex) {
        access.m_39292_((level, pos) -> {
            if (level.f_46443_) {
                return;
            }

            suppressSlotUpdates = true;
            try {
                if (!hasOutputs()) {
                    outputsReady = false;
                }
            } finally {
                suppressSlotUpdates = false;
            }
        });
    }

    /**
     * Accepts only non-empty IModifiable stacks that carry at least one material and whose
     * definition lists exactly as many parts as materials. For example, 3 parts against 2 stored
     * materials is refused. Both the input slot and setupOutputs rely on this check.
     */
    private boolean canDeconstruct(ItemStack stack) {
        if (stack.m_41619_() || !(stack.m_41720_() instanceof IModifiable modifiable)) {
            return false;
        }
        IToolStackView tool = ToolStack.from(stack);
        if (tool.getMaterials().size() <= 0) {
            return false;
        }
        List<IToolPart> parts = modifiable.getToolDefinition().getHook(ToolHooks.TOOL_PARTS)
                .getParts(modifiable.getToolDefinition());
        MaterialNBT materials = tool.getMaterials();
        return !parts.isEmpty() && parts.size() == materials.size();
    }

    /**
     * Scans container slots 1 to 9 and returns at the first non-empty one.
     */
    private boolean hasOutputs() {
        for (int i = 1; i < 10; i++) {
            if (!container.m_8020_(i).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties all nine output slots and drops outputsReady, returning the menu to its idle state.
     */
    private void clearOutputs() {
        for (int i = 1; i < 10; i++) {
            container.m_6836_(i, ItemStack.f_41583_);
        }
        outputsReady = false;
    }

    /**
     * Routes shift-clicks by menu index: 0 is the input, 1 to 9 are the outputs, 10 to 36 are the
     * main inventory and 37 to 45 are the hotbar. As the ranges 10 to 37 and 37 to 46 show, the
     * end value passed to m_38903_ is one past the last slot.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            if (index >= 1 && index < 10) {
                // Output slot: place into player inventory
                if (!this.m_38903_(slotStack, 10, 46, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(slotStack, itemstack);
            } else if (index >= 10) {
                // Player inventory: place into input if allowed, else move within inventory
                if (!this.m_38903_(slotStack, 0, 1, false)) {
                    if (index < 37) {
                        // From main inventory to hotbar
                        if (!this.m_38903_(slotStack, 37, 46, false)) {
                            return ItemStack.f_41583_;
                        }
                    } else {
                        // From hotbar to main inventory
                        if (!this.m_38903_(slotStack, 10, 37, false)) {
                            return ItemStack.f_41583_;
                        }
                    }
                }
            } else {
                // Input slot -> move to player inventory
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

            // For an output slot this reaches the m_142406_ override and so onOutputTaken, with
            // whatever is left of the stack.
            slot.m_142406_(player, slotStack);
        }

        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Validity is checked against the DECONSTRUCTION_TABLE block from ModBlocks through the
        // same access.
        return m_38889_(access, player, ModBlocks.DECONSTRUCTION_TABLE.get());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.access.m_39292_((level, pos) -> {
            // The whole ten-slot container, including the input and any parts not yet taken, is
            // handed to m_150411_ for this player.
            this.m_150411_(player, this.container);
        });
    }
}
