// Stand-in for the game itself (Minecraft with Forge and Tinkers' Construct, which no registry here serves):
// it loads the mods found on the class path, fires registration and client setup, runs data reloads, and does
// a player's placing and right-clicking of blocks.
package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;

public final class Game {
    /** The game's and Tinkers' Construct's items that the mod's default mappings name. */
    private static final String[] HOST_ITEMS = {
        "minecraft:iron_ingot", "minecraft:oak_planks", "minecraft:cobblestone", "minecraft:flint", "minecraft:bone",
        "minecraft:leather", "minecraft:string", "minecraft:blaze_rod", "minecraft:chorus_fruit", "tconstruct:slimewood",
        "tconstruct:earth_slime_ball", "tconstruct:sky_slime_ball", "tconstruct:ender_slime_ball",
        "tconstruct:ichor_slime_ball", "tconstruct:seared_brick", "tconstruct:scorched_brick"};
    public static final ToolPartItem PICK_HEAD = new ToolPartItem(new Item.Properties());
    public static final ToolPartItem TOOL_HANDLE = new ToolPartItem(new Item.Properties());
    public static final ToolPartItem TOOL_BINDING = new ToolPartItem(new Item.Properties());
    /** A pickaxe of head, handle and binding, durability 100. */
    public static final ModifiableItem PICKAXE = new ModifiableItem(new Item.Properties(),
            new ToolDefinition(List.of(PICK_HEAD, TOOL_HANDLE, TOOL_BINDING), 100));

    private static boolean loaded;

    /** Starts the game once (mods loaded, registries filled, client set up), then the server's data reload with these data packs. */
    public static synchronized void start(List<Path> packs) throws Exception {
        if (!loaded) {
            loaded = true;
            loadMods();
        }
        reload(packs);
    }

    private static void loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> mods = new ArrayList<>();
        // Each class folder with a META-INF/mods.toml is a mod; its classes are looked at, not yet initialised.
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                if (type.isAnnotationPresent(Mod.class)) {
                    mods.add(type);
                }
                // Dist and modid are ignored here, so every subscriber is subscribed on both
                // sides; FML skips a class whose dists leave out the running side.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    subscribe(type, subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS);
                }
            }
        }
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            if (registry == ForgeRegistries.ITEMS) {
                registerHostItems();
            }
            modBus.post(new RegisterEvent(registry));
        }
        // Only client setup is posted, after all registries; FML posts common setup before it, and
        // client setup only on a physical client.
        modBus.post(new FMLClientSetupEvent());
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus bus) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                bus.addListener((Class<Object>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    private static void registerHostItems() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "air"), Items.f_41852_);
        for (String id : HOST_ITEMS) {
            ForgeRegistries.ITEMS.register(ResourceLocation.parse(id), new Item(new Item.Properties()));
        }
        ForgeRegistries.ITEMS.register(new ResourceLocation("tconstruct", "pick_head"), PICK_HEAD);
        ForgeRegistries.ITEMS.register(new ResourceLocation("tconstruct", "tool_handle"), TOOL_HANDLE);
        ForgeRegistries.ITEMS.register(new ResourceLocation("tconstruct", "tool_binding"), TOOL_BINDING);
        ForgeRegistries.ITEMS.register(new ResourceLocation("tconstruct", "pickaxe"), PICKAXE);
    }

    /** A data reload over the mods' own resources and these data pack folders. */
    public static void reload(List<Path> packs) {
        reload(new ResourceManager(Thread.currentThread().getContextClassLoader(), packs));
    }

    public static void reload(ResourceManager resources) {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        // The barrier passes at once and each listener finishes before the next starts; in the
        // game every listener prepares, waits at the barrier until all have, then applies.
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> m_6769_(T value) {
                return CompletableFuture.completedFuture(value);
            }
        };
        for (PreparableReloadListener listener : event.getListeners()) {
            listener.reload(barrier, resources, null, null, Runnable::run, Runnable::run).join();
        }
    }

    /** The player places the block: it chooses its state from the player's view. */
    public static void place(Level level, Player player, BlockPos pos, Block block) {
        level.setBlock(pos, block.m_5573_(new BlockPlaceContext(player, pos)));
    }

    /** The player right-clicks the block at pos. */
    public static InteractionResult use(Level level, Player player, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Goes straight to the block; the game first offers the click to the held item and skips
        // the block when a sneaking player holds an item.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }
}
