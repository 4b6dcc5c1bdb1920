// Stand-in for Minecraft's ServerPlayerEntity: chat and action-bar lines are printed.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name, double x, double y, double z) {
        super(world, "player " + name, x, y, z);
        this.name = name;
    }

    @Override
    public void method_43496(class_2561 message) {
        method_43502(message, false);
    }

    public void method_43502(class_2561 message, boolean overlay) {
        // This stub prints to standard output instead of sending to the client.
        System.out.println((overlay ? "[action bar] " : "[chat] ") + name + ": " + message.string());
    }
}
