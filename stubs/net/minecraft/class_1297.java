// Stand-in for Minecraft's Entity: a position, a box, a look and a velocity, with no physics.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final String type;
    private final double width, height;
    public double x, y, z;
    public float pitch, yaw;
    public boolean sneaking, sprinting, onGround = true, removed;
    /**
     * Nothing here ever moves the entity by its velocity, unlike Minecraft's entity tick.
     */
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world, String type, double x, double y, double z, double width, double height) {
        this.world = world; this.type = type; this.width = width; this.height = height;
        this.x = x; this.y = y; this.z = z;
    }

    /** The unit vector of a look, in degrees. */
    static class_243 rotation(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_31481() { return removed; }
    public UUID method_5667() { return uuid; }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean method_5715() { return sneaking; }
    public boolean method_5624() { return sprinting; }
    public boolean method_24828() { return onGround; }
    public class_1937 method_37908() { return world; }
    public class_243 method_5720() { return rotation(pitch, yaw); }
    public float method_36455() { return pitch; }
    public float method_36454() { return yaw; }

    /**
     * A new class_8109 on each call, unlike Minecraft, which returns the world's shared damage
     * sources.
     */
    public class_8109 method_48923() { return new class_8109(); }

    public void method_43496(class_2561 message) {
    }

    @Override
    public String toString() {
        return String.format("%s at %.2f %.2f %.2f, velocity %s", type, x, y, z, velocity);
    }
}
