/*
 * Registers the deconstruction and reclamation table blocks under the tinkers_reposession
 * namespace. Each block class gets a property chain built fresh inside its own supplier.
 */
package org.valnevel.tinkers_reposession.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.valnevel.tinkers_reposession.block.DeconstructionTableBlock;
import org.valnevel.tinkers_reposession.block.ReclaimationTableBlock;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = 
            DeferredRegister.create(ForgeRegistries.BLOCKS, "tinkers_reposession");

    /**
     * This property chain uses MapColor.f_283825_, 2.5F and m_60955_. RECLAIMATION_TABLE repeats
     * it line for line, so a change made here leaves the other table as it was.
     */
    public static final RegistryObject<Block> DECONSTRUCTION_TABLE =
            BLOCKS.register("deconstruction_table", () -> new DeconstructionTableBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(2.5F)
                            .m_60955_()
            ));

    public static final RegistryObject<Block> RECLAIMATION_TABLE =
            BLOCKS.register("reclaimation_table", () -> new ReclaimationTableBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(2.5F)
                            .m_60955_()
            ));
}
