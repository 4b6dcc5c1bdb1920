// Stand-in for Minecraft's PlayerInventory: 36 slots, a selected hotbar slot and the off hand, of one player.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.field_8037;
    public int selected;
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    /** The first free slot, or -1 when there is none. */
    public int method_7376() {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].isEmpty()) return slot;
        }
        return -1;
    }

    /** Into the first free slot, or dropped at the player's feet when there is none. */
    public void method_7398(class_1799 stack) {
        if (stack.isEmpty()) return;
        int slot = method_7376();
        if (slot >= 0) main[slot] = stack;
        else player.method_37908().method_8649(new class_1542(player.method_37908(), player.x, player.y, player.z, stack));
    }

    public boolean method_7379(class_1799 stack) {
        if (offHand.method_31574(stack.method_7909())) return true;
        for (class_1799 slot : main) {
            if (slot.method_31574(stack.method_7909())) return true;
        }
        return false;
    }
}
