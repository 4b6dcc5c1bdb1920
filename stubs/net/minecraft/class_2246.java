// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and air, under minecraft: ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_9980 = register("crafting_table");
    public static final class_2248 field_16329 = register("smithing_table");

    private static class_2248 register(String path) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), new class_2248(new class_4970.class_2251()));
    }
}
