// Stand-in for Minecraft's Window: its handle is a number that names it.
package net.minecraft;

public class class_1041 {
    public long method_4490() {
        return System.identityHashCode(this);
    }
}
