// Stand-in for Minecraft's MaceItem.
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362(class_1793 settings) {
        super(settings);
    }

    public static class_9285 method_59532() {
        // This stub returns no modifiers, unlike Minecraft's.
        return new class_9285();
    }
}
