// Stand-in for Minecraft's MinecraftClient: its window and the console's own player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041();
    public class_1657 field_1724;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }
}
