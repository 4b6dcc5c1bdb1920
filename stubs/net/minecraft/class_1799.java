// Stand-in for Minecraft's ItemStack: an item, a count and its enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item; this.count = count;
    }

    public boolean isEmpty() { return count <= 0 || item == class_1802.field_8162; }
    public class_1792 method_7909() { return isEmpty() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 other) { return !isEmpty() && item == other; }
    public int method_7947() { return isEmpty() ? 0 : count; }
    public void method_7934(int amount) { count -= amount; }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    /**
     * This stub copies an empty stack as it is, while Minecraft's copy returns the shared empty
     * stack.
     */
    public class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : item + " x" + count + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
