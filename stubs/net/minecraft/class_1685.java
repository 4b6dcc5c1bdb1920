// Stand-in for Minecraft's TridentEntity: a copy of the thrown stack, flying in a straight line.
package net.minecraft;

public class class_1685 extends class_1297 {
    private final class_1799 stack;

    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        super(world, "trident", owner.x, owner.y + 1.62, owner.z, 0.5, 0.5);
        this.stack = stack.copy();
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        method_18799(rotation(pitch, yaw).method_1021(speed));
    }

    @Override
    public String toString() {
        return super.toString() + ", stack " + stack;
    }
}
