// Stand-in for Minecraft's ServerWorld: its tick runs players' effects, cooldowns and items, then the
// END_WORLD_TICK listeners, then clears empty item entities and lets the others fall.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    private static final int BOTTOM = -64;

    public List<class_3222> method_18456() {
        return method_18766(player -> true);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> filter) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && filter.test(player)) players.add(player);
        }
        return players;
    }

    /** A copy, so that entities may be spawned while it is scanned. */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }

    public void tick() {
        time++;
        for (class_3222 player : method_18456()) {
            player.effects.values().removeIf(effect -> --effect.duration <= 0);
            player.method_7357().tick();
            class_1661 inventory = player.method_31548();
            for (int slot = 0; slot < inventory.main.length; slot++) {
                class_1799 stack = inventory.main[slot];
                if (!stack.isEmpty()) stack.method_7909().method_7888(stack, this, player, slot, slot == inventory.selected);
            }
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
        for (class_1297 entity : entities) {
            if (entity instanceof class_1542 item) {
                if (item.method_6983().isEmpty()) item.removed = true;
                else settle(item);
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** Drops an item straight down onto the first block below it; one inside a block stays. */
    private void settle(class_1297 item) {
        class_2338 pos = item.method_24515();
        int below = pos.y();
        while (below > BOTTOM && method_8320(new class_2338(pos.x(), below, pos.z())).method_27852(class_2246.field_10124)) below--;
        item.y = Math.min(item.y, below + 1);
    }
}
