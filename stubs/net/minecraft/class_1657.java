// Stand-in for Minecraft's PlayerEntity: the hands are the selected slot and the off hand.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, String type, double x, double y, double z) {
        super(world, type, x, y, z, 1.8);
    }

    public class_1796 method_7357() { return cooldowns; }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.main[inventory.selected] : inventory.offHand;
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.main[inventory.selected] = stack;
        else inventory.offHand = stack;
    }

    /** A hit with the main-hand item: 1 damage, then the item's postHit. */
    public void attack(class_1309 target) {
        target.method_5643(method_48923().method_48802(this), 1);
        method_6047().method_7909().method_7873(method_6047(), target, this);
    }
}
