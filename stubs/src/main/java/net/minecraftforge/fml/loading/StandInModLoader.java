// The stand-in's mod loading: starts a mod in Forge's order, once per run. It constructs the @Mod
// class, registers its @Mod.EventBusSubscriber classes (this host plays a client), fires a
// RegisterEvent per registry (blocks, then items, then the rest), loads the registered configs with
// their defaults, then posts the attribute, setup and client events. What the client events hand
// over stays here (colours) or in the host class that keeps it (render layers, renderers).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInModLoader {
    private static final Map<Class<?>, StandInModLoader> LOADED = new HashMap<>();

    public final Object mod;
    public final IEventBus modEventBus = new EventBus();
    public final BlockColors blockColors = new BlockColors();
    public final ItemColors itemColors = new ItemColors();

    private StandInModLoader(Class<?> modClass) throws ReflectiveOperationException {
        String modid = modClass.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modEventBus));
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers(modClass, modid)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Touching these makes the vanilla entries and the first two registries exist first.
        ForgeRegistries.BLOCKS.getValues();
        ForgeRegistries.ITEMS.getValues();
        // A registry first made while these events run gets no RegisterEvent here; Forge creates
        // mod registries in NewRegistryEvent, before any RegisterEvent.
        for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.all())) {
            modEventBus.post(new RegisterEvent(registry.getRegistryKey()));
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            ((ForgeConfigSpec) config.getSpec()).load();
        }
        modEventBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modEventBus.post(commonSetup);
        // Runs the queued tasks in order on this thread, but the futures that enqueueWork returned
        // are never completed, unlike Forge's.
        commonSetup.runEnqueuedWork();
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modEventBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
        modEventBus.post(new RegisterColorHandlersEvent.Block(blockColors));
        modEventBus.post(new RegisterColorHandlersEvent.Item(itemColors));
    }

    public static synchronized StandInModLoader load(Class<?> modClass) {
        StandInModLoader loader = LOADED.get(modClass);
        if (loader == null) {
            try {
                loader = new StandInModLoader(modClass);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to load mod " + modClass.getName(), e);
            }
            LOADED.put(modClass, loader);
        }
        return loader;
    }

    /** The classes of the mod's own code root that carry its @Mod.EventBusSubscriber, as Forge scans its jar. */
    private static List<Class<?>> subscribers(Class<?> modClass, String modid) throws ReflectiveOperationException {
        try {
            Path location = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (FileSystem jar = Files.isDirectory(location) ? null : FileSystems.newFileSystem(location);
                    Stream<Path> files = Files.walk(jar == null ? location : jar.getPath("/"))) {
                Path root = jar == null ? location : jar.getPath("/");
                List<String> names = files.map(root::relativize).map(Path::toString)
                        .filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))
                        .toList();
                List<Class<?>> found = new ArrayList<>();
                for (String name : names) {
                    // Loads every class in the root, without initialising it, to read its
                    // annotation; Forge reads scanned bytecode instead, so a class whose
                    // supertypes are missing fails the load here.
                    Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                    Mod.EventBusSubscriber annotation = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // A subscriber whose modid is left at the default "" is skipped; Forge falls
                    // back to the mod's own id.
                    if (annotation != null && annotation.modid().equals(modid)) {
                        found.add(type);
                    }
                }
                return found;
            }
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
