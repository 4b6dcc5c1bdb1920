// Stand-in for Minecraft's BlockState: the block at a position.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_27852(class_2248 other) {
        return block == other;
    }
}
