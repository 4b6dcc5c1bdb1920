// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        /**
         * This stub ignores maxCount, while Minecraft's Settings stores it as the item's stack
         * limit.
         */
        public class_1793 method_7889(int maxCount) { return this; }
        public class_1793 method_57348(class_9285 attributeModifiers) { return this; }
    }
}
