/*
 * Registers two block entity types under the tinkers_reposession namespace, one for each table.
 * Each type is built from its block entity constructor and the matching block from ModBlocks. The
 * suppliers call ModBlocks get(), so they depend on the block entries being registered first.
 */
package org.valnevel.tinkers_reposession.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.valnevel.tinkers_reposession.block.entity.DeconstructionTableBlockEntity;
import org.valnevel.tinkers_reposession.block.entity.ReclaimationTableBlockEntity;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = 
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tinkers_reposession");

    /**
     * The supplier runs when the registry fires, not at class load, which is why it can read the
     * block's RegistryObject here. RECLAIMATION_TABLE below follows the same pattern.
     */
    public static final RegistryObject<BlockEntityType<DeconstructionTableBlockEntity>> DECONSTRUCTION_TABLE =
            BLOCK_ENTITIES.register("deconstruction_table", () -> BlockEntityType.Builder.m_155273_(
                    DeconstructionTableBlockEntity::new,
                    ModBlocks.DECONSTRUCTION_TABLE.get()
            ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ReclaimationTableBlockEntity>> RECLAIMATION_TABLE =
            BLOCK_ENTITIES.register("reclaimation_table", () -> BlockEntityType.Builder.m_155273_(
                    ReclaimationTableBlockEntity::new,
                    ModBlocks.RECLAIMATION_TABLE.get()
            ).m_58966_(null));
}
