// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Only five of Minecraft's status effects exist here.
 */
public class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5924 = new class_1291("regeneration");
}
