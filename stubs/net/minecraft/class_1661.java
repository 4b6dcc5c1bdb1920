// Stand-in for Minecraft's PlayerInventory: 36 slots, a selected hotbar slot and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.field_8037;
    public int selected;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public boolean method_7379(class_1799 stack) {
        if (offHand.method_31574(stack.method_7909())) return true;
        for (class_1799 slot : main) {
            if (slot.method_31574(stack.method_7909())) return true;
        }
        return false;
    }
}
