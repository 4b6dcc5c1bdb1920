// Stand-in for Minecraft's RegistryEntry and its Reference.
package net.minecraft;

public interface class_6880<T> {
    T value();

    record class_6883<T>(class_2960 id, T value) implements class_6880<T> {
        @Override
        public String toString() {
            return id.toString();
        }
    }
}
