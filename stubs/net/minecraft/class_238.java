// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Corners are kept as given, while Minecraft's Box sorts each axis into min and max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
