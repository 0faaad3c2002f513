// Stand-in for Forge's ForgeRegistry: ids both ways, in registration order. Every registry made is
// listed under its key, so the mod loading can fire a RegisterEvent for each.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds no numeric ids, which Forge's registry also keeps.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    static final Map<ResourceKey<? extends Registry<?>>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> idOf = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<? extends Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }

    public static synchronized Collection<ForgeRegistry<?>> all() {
        return ALL.values();
    }

    public ResourceKey<? extends Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate registration " + id + " in " + key.m_135782_());
        }
        byId.put(id, value);
        idOf.put(value, id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return idOf.get(value);
    }

    @Override
    public V getValue(ResourceLocation id) {
        // An unknown id gives null even for blocks and items; Forge returns the registry's default
        // value, such as air, where one is set.
        return byId.get(id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }
}
