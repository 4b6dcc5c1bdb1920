/*
 * Initializes CommonClass once, then calls its server tick at the end of every server world's
 * tick.
 */
package net.quabevia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class QuabeViaFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        CommonClass.init();

        // The hook fires once per loaded world, so serverTick can run several times in one server
        // tick.
        ServerTickEvents.END_WORLD_TICK.register((class_3218 world) -> {

            CommonClass.serverTick(world);
        });
    }
}
