// Stand-in for Minecraft's TagKey. Members come from every data/<ns>/tags/<folder>/<path>.json on
// the classpath, merged as the host merges data packs; "#ns:path" entries pull in other tags.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /**
     * Membership is read straight from tag files here. In Minecraft, data-pack loading binds tags
     * to registered entries, so unregistered ids never count.
     */
    public boolean contains(ResourceLocation id) {
        return members(folder(), f_203868_).contains(id);
    }

    private String folder() {
        // The host names most tag folders in the plural: block gives blocks, worldgen/biome stays.
        String path = f_203867_.m_135782_().m_135815_();
        return path.contains("/") ? path : path + "s";
    }

    private static Set<ResourceLocation> members(String folder, ResourceLocation tag) {
        String file = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
        Set<ResourceLocation> cached = LOADED.get(file);
        if (cached != null) {
            return cached;
        }
        Set<ResourceLocation> members = new HashSet<>();
        try {
            Enumeration<URL> files = TagKey.class.getClassLoader().getResources(file);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // The replace flag and an entry's required flag are ignored here.
                        // Minecraft clears earlier files on replace and skips missing optional
                        // entries.
                        String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (id.startsWith("#")) {
                            members.addAll(members(folder, new ResourceLocation(id.substring(1))));
                        } else {
                            members.add(new ResourceLocation(id));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOADED.put(file, members);
        return members;
    }
}
