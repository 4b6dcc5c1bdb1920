// Stand-in for Minecraft's LivingEntity: health, status effects and two hands.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    public class_1309(class_1937 world, String type, double x, double y, double z, double height) {
        super(world, type, x, y, z, 0.6, height);
    }

    public void method_6092(class_1293 effect) { effects.put(effect.effect, effect); }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public void method_6016(class_1291 effect) { effects.remove(effect); }
    public float method_6032() { return health; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    /**
     * Only subtracts health and returns true; Minecraft also applies armor, invulnerability time
     * and death.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + ", health " + health;
    }
}
