// Stand-in for Minecraft's InputUtil: answers from the keys that the console holds down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> pressedKeys = new HashSet<>();

    public static boolean method_15987(long window, int keyCode) {
        return pressedKeys.contains(keyCode);
    }
}
