// Stand-in for Fabric API's ServerTickEvents: the stand-in world fires END_WORLD_TICK at the end of its tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(listeners -> world -> listeners.forEach(listener -> listener.onEndTick(world)));

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
