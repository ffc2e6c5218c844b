/*
 * Gives a reclamation table ten item slots that mark the block entity changed on every edit, are
 * written and read under "Inventory" with TableInventory, and can be scattered into the world with
 * dropContents.
 */
package org.valnevel.tinkers_reposession.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.valnevel.tinkers_reposession.init.ModBlockEntities;

public class ReclaimationTableBlockEntity extends BlockEntity {
    /**
     * The override calls super first and then the block entity's m_6596_, so changes to the
     * container also register as changes to the block entity.
     */
    private final SimpleContainer inventory = new SimpleContainer(10) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            // Inform the BE itself that contents were changed
            ReclaimationTableBlockEntity.this.m_6596_();
        }
    };

    public ReclaimationTableBlockEntity(BlockPos pos, BlockState state) {
        // ModBlockEntities.RECLAIMATION_TABLE is resolved with get() here, so the type must be
        // registered before a table entity is built.
        super(ModBlockEntities.RECLAIMATION_TABLE.get(), pos, state);
    }

    /**
     * Returns the live container rather than a copy, so edits go through the override above.
     */
    public SimpleContainer getInventory() {
        return inventory;
    }

    public void dropContents(Level level, BlockPos pos) {
        Containers.m_19002_(level, pos, inventory);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", TableInventory.save(this.inventory));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The key must match the one written in m_183515_. TableInventory.load refills the
        // existing container instead of replacing it.
        TableInventory.load(this.inventory, tag.m_128437_("Inventory", 10));
    }
}
