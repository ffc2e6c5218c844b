/*
 * Registers menu types for both tables through IForgeMenuType.create. Each factory receives a
 * window id, the player inventory and an extra data argument. It ignores that data and calls the
 * menu's two-argument constructor.
 */
package org.valnevel.tinkers_reposession.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.valnevel.tinkers_reposession.menu.DeconstructionTableMenu;
import org.valnevel.tinkers_reposession.menu.ReclaimationTableMenu;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tinkers_reposession");

    public static final RegistryObject<MenuType<DeconstructionTableMenu>> DECONSTRUCTION_TABLE =
            MENU_TYPES.register("deconstruction_table", () -> IForgeMenuType.create((windowId, inv, data) -> {
                // This constructor fills in ContainerLevelAccess.f_39287_ itself. All of the
                // menu's output logic runs inside callbacks on that access.
                return new DeconstructionTableMenu(windowId, inv);
            }));

    public static final RegistryObject<MenuType<ReclaimationTableMenu>> RECLAIMATION_TABLE =
            MENU_TYPES.register("reclaimation_table", () -> IForgeMenuType.create((windowId, inv, data) -> {
                return new ReclaimationTableMenu(windowId, inv);
            }));
}
