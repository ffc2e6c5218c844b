/*
 * Registers two sound events under the tinkers_reposession namespace. Each one is made with
 * SoundEvent.m_262824_ from a ResourceLocation whose path is the same as its registry name.
 */
package org.valnevel.tinkers_reposession.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
      public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
                  DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tinkers_reposession");

      /**
       * DeconstructionTableMenu plays this event on both a successful and a failed deconstruction,
       * with a different last argument in each case.
       */
      public static final RegistryObject<SoundEvent> DECONSTRUCTION_TABLE_USE =
            SOUND_EVENTS.register("deconstruction_table_use", () -> SoundEvent.m_262824_(new ResourceLocation("tinkers_reposession", "deconstruction_table_use")));

      public static final RegistryObject<SoundEvent> RECLAIMATION_TABLE_USE =
            SOUND_EVENTS.register("reclaimation_table_use", () -> SoundEvent.m_262824_(new ResourceLocation("tinkers_reposession", "reclaimation_table_use")));
}
