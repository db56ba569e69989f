// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<V> {
    private final Map<V, class_2960> ids = new HashMap<>();

    /**
     * Never throws on duplicates, unlike Minecraft's registries.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(V entry) {
        return this.ids.get(entry);
    }
}
