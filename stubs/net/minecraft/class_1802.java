// Stand-in for Minecraft's Items: the vanilla items the mod names, and air, under minecraft: ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_22018 = register("netherite_block");
    public static final class_1792 field_49813 = register("heavy_core");
    public static final class_1792 field_49814 = register("mace");
    public static final class_1792 field_8137 = register("nether_star");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8600 = register("stick");
    public static final class_1792 field_8662 = register("prismarine_shard");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8773 = register("iron_block");
    public static final class_1792 field_8833 = register("elytra");
    public static final class_1792 field_8894 = register("blaze_rod");

    private static class_1792 register(String path) {
        // Each item here is a plain class_1792 with default settings, while in Minecraft the mace
        // and trident have their own item classes.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
