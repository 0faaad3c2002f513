// Stand-in for Forge's DeferredRegister: entries are built, in the order they were declared, when
// the RegisterEvent of their registry fires on the bus it was registered on.
package net.minecraftforge.registries;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Set<String> names = new HashSet<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<T>) registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.of(key), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        if (!names.add(name)) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        // Unlike Forge, no throw once the RegisterEvent has passed; such an entry is never built.
        entries.put(entry, supplier);
        return entry;
    }

    public void register(IEventBus bus) {
        // A second call builds each entry twice and so fails as a duplicate; Forge rejects that
        // call first.
        bus.addListener((RegisterEvent event) -> {
            if (event.getRegistryKey().equals(registry.getRegistryKey())) {
                entries.forEach(this::build);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void build(RegistryObject<I> entry, Supplier<? extends T> supplier) {
        I value = (I) supplier.get();
        registry.register(entry.getId(), value);
        entry.bind(value);
    }
}
