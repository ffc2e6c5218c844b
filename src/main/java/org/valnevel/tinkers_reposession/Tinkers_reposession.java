/*
 * Sets up the mod when the loader constructs it. Each deferred register, including the mod's own
 * creative tab register, is attached to the mod event bus, so its entries get registered when that
 * bus fires registry events. On the physical client only, a setup subscriber then links both table
 * menu types to the one generic TableScreen, so opening either menu shows that screen.
 */
package org.valnevel.tinkers_reposession;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import org.valnevel.tinkers_reposession.client.TableScreen;
import org.valnevel.tinkers_reposession.init.ModBlockEntities;
import org.valnevel.tinkers_reposession.init.ModBlocks;
import org.valnevel.tinkers_reposession.init.ModItems;
import org.valnevel.tinkers_reposession.init.ModMenuTypes;
import org.valnevel.tinkers_reposession.init.ModSounds;
import org.valnevel.tinkers_reposession.menu.DeconstructionTableMenu;
import org.valnevel.tinkers_reposession.menu.ReclaimationTableMenu;

/**
 * The mod: registers its blocks, items, block entity types, menu types, sounds and creative tab on
 * the mod event bus.
 */
@Mod(Tinkers_reposession.MODID)
public class Tinkers_reposession {
    public static final String MODID = "tinkers_reposession";

    /**
     * Created during class initialisation, before the constructor runs, so it already exists when
     * the constructor attaches it to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    public Tinkers_reposession() {
        // The mod bus is the one that fires registry events, so all registers must be attached
        // here in the constructor, before registration starts; a register attached later would
        // never get its entries in.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
    }

    /**
     * Loaded only on the client side because it refers to screen classes.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the body to the main thread, since setup events for different
            // mods can run in parallel.
            event.enqueueWork(() -> {
                // get() on a menu type needs the registry to be filled, which has happened by
                // client setup. The type argument only fixes which menu the constructor reference
                // takes.
                MenuScreens.m_96206_(ModMenuTypes.DECONSTRUCTION_TABLE.get(), TableScreen<DeconstructionTableMenu>::new);
                MenuScreens.m_96206_(ModMenuTypes.RECLAIMATION_TABLE.get(), TableScreen<ReclaimationTableMenu>::new);
            });
        }
    }
}
