// Stand-in for Minecraft's World: a time, blocks by position (air elsewhere) and a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    protected long time;
    public final Map<class_2338, class_2248> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registryManager = new class_5455();

    /**
     * This stub always returns false, so every world acts as server-side, while Minecraft reports
     * whether the world is a client world.
     */
    public boolean method_8608() { return false; }
    public long method_8510() { return time; }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(blocks.getOrDefault(pos, class_2246.field_10124));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.removed && entity.method_5829().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // This stub prints the sound instead of sending it to players, and ignores the excluded
        // player and the category.
        System.out.printf("[sound] %s at %.2f %.2f %.2f, volume %.1f, pitch %.1f%n", sound, x, y, z, volume, pitch);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.value(), category, volume, pitch);
    }

    public class_5455 method_30349() { return registryManager; }
}
