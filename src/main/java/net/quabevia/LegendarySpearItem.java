/*
 * Adds two abilities to a spear item that share one 40-tick cooldown, since both start and check
 * the cooldown on this item. A sneaking melee hit deals an extra 14-point hit, applies a 20-tick
 * effect at amplifier 3 and nudges the attacker forward. Right-click while sneaking enchants the
 * held stack, then throws a trident entity built from it. Right-click otherwise dashes along the
 * look direction in the same way as the mace.
 */
package net.quabevia;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1685;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class LegendarySpearItem extends class_1792 {

    public LegendarySpearItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().method_8608() && attacker instanceof class_3222 player) {
            if (player.method_5715()) {
                if (player.method_7357().method_7904(this)) {
                    return true;
                }

                // This is a separate damage call, made in addition to whatever the normal hit
                // dealt.
                target.method_5643(player.method_48923().method_48802(player), 14.0f);
                target.method_6092(new class_1293(class_1294.field_5909, 20, 3));

                // The lunge is only 0.5 scaled along the look direction, with vertical speed fixed
                // at 0.1, so it is a small step and not a dash.
                class_243 lookVector = player.method_5720().method_1029().method_1021(0.5);
                player.method_18799(new class_243(lookVector.field_1352, 0.1, lookVector.field_1350));
                player.field_6037 = true;

                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15016, class_3419.field_15248, 1.0f, 0.8f);

                player.method_7357().method_7906(this, 40);
                return true;
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.method_8608() && user instanceof class_3222) {
            if (user.method_7357().method_7904(this)) {
                user.method_43496(class_2561.method_43470("§cСпособности копья перезаряжаются!"));
                return class_1271.method_22431(stack);
            }

            if (user.method_5715()) {
                class_3218 serverWorld = (class_3218) world;
                class_2378<class_1887> enchantRegistry = serverWorld.method_30349().method_30530(class_7924.field_41265);

                // The registry entry is fetched from the world's dynamic registries, because this
                // enchantment call takes a registry entry and not a plain key.
                class_6880.class_6883<class_1887> loyaltyEntry = enchantRegistry.method_40290(class_1893.field_9120);

                // The enchantment is added to the held stack itself at level 3 before the throw,
                // so the stack the entity carries already has it.
                stack.method_7978(loyaltyEntry, 3);

                class_1685 tridentEntity = new class_1685(serverWorld, user, stack);
                // The throw aims from the user's pitch and yaw with a speed of 2.5 and a
                // divergence of 1.0.
                tridentEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 2.5F, 1.0F);

                serverWorld.method_8649(tridentEntity);

                // With that ability flag off, the stack shrinks by one. Since ModItems gives this
                // item a stack size of 1, that empties the hand.
                if (!user.method_31549().field_7477) {
                    stack.method_7934(1);
                }

                serverWorld.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15001, class_3419.field_15248, 1.0f, 1.0f);
                user.method_7357().method_7906(this, 40);

            } else {
                // The dash matches the mace's dash: the look vector is scaled to 2.5 and its
                // vertical part is fixed at 0.1.
                class_243 lookVector = user.method_5720().method_1029().method_1021(2.5);
                user.method_18799(new class_243(lookVector.field_1352, 0.1, lookVector.field_1350));
                user.field_6037 = true;

                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14606, class_3419.field_15248, 1.0f, 1.0f);
                user.method_7357().method_7906(this, 40);
            }

            return class_1271.method_22427(stack);
        }

        return super.method_7836(world, user, hand);
    }
}
