// Stand-in for Minecraft's Registry: maps ids to values; an id can be registered once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id: " + id);
        return value;
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = values.get(key.id());
        if (value == null) throw new IllegalStateException("Missing key: " + key.id());
        return new class_6880.class_6883<>(key.id(), value);
    }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        // This stub returns null for unknown values, while Minecraft's defaulted item and block
        // registries return the air id.
        return null;
    }
}
