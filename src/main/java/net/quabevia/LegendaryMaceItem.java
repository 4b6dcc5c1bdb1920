/*
 * Runs server-side mace logic each inventory tick and on right-click. While the mace is held it
 * refreshes two short effects and lets an airborne sprint toggle a flight effect. From any slot it
 * can place a temporary totem in the off hand when health is low, and later remove that totem.
 * Right-click either slams nearby entities while sneaking or dashes forward. Flight state is kept
 * per player in the static maps here. Totem state lives in single static fields on CommonClass, so
 * only one temporary totem and one totem cooldown are tracked across all players.
 */
package net.quabevia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9362;

public class LegendaryMaceItem extends class_9362 {
    public LegendaryMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Kept per player, so each player's flight cooldown serves all of that player's maces.
     */
    private static final Map<UUID, Long> nextMaceFlightTick = new HashMap<>();
    /**
     * Latch that stops one continuous sprint in the air from toggling flight on every tick. It is
     * also kept per player: a player is in the set while latched.
     */
    private static final Set<UUID> wasSprintPressedInAir = new HashSet<>();

    /**
     * Called for each slot holding this stack. The whole body is limited to the server side and
     * server players, but the superclass call at the end runs in every case.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && entity instanceof class_3222 player) {
            // World time is the clock for every cooldown and expiry below, all measured in ticks.
            long currentTick = world.method_8510();

            if (selected) {
                // Both effects last 40 ticks and are reapplied every tick while the mace is
                // selected, so they run out about two seconds after it leaves the hand.
                player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false, true));

                if (player.method_5624() && !player.method_24828()) {
                    // A toggle needs the latch clear and the cooldown passed. A player with no
                    // entry defaults to tick 0, so their first try always passes. Example: a
                    // toggle at tick 1000 stores 1100, so the next toggle waits 100 ticks, which
                    // is 5 seconds at 20 ticks per second.
                    if (!wasSprintPressedInAir.contains(player.method_5667()) && currentTick >= nextMaceFlightTick.getOrDefault(player.method_5667(), 0L)) {
                        wasSprintPressedInAir.add(player.method_5667());
                        nextMaceFlightTick.put(player.method_5667(), currentTick + 100L);

                        // The flight effect is given for 100000 ticks, about 83 minutes, so it
                        // acts as an on state that the next toggle removes.
                        if (!player.method_6059(class_1294.field_5906)) {
                            player.method_6092(new class_1293(class_1294.field_5906, 100000, 0, false, false, true));
                            player.method_43502(class_2561.method_43470("§6[ЛЕГИОН] §eБесконечный полет АКТИВИРОВАН!"), true);
                            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14703, class_3419.field_15248, 0.8f, 1.5f);
                        } else {
                            player.method_6016(class_1294.field_5906);
                            player.method_43502(class_2561.method_43470("§c[ЛЕГИОН] Бесконечный полет ОТКЛЮЧЕН!"), true);
                            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_19344, class_3419.field_15248, 0.8f, 1.2f);
                        }
                    }
                } else if (!player.method_5624()) {
                    wasSprintPressedInAir.remove(player.method_5667());
                }
            }

            // Checked even when the mace is not selected, so expiry needs only the mace somewhere
            // in the inventory of the player who was given the totem.
            if (CommonClass.hasTemporaryTotem && player.method_5667().equals(CommonClass.temporaryTotemOwner) && currentTick >= CommonClass.temporaryTotemExpireTick) {
                class_1799 offhandItem = player.method_6079();
                // The totem is removed only if the off hand still holds one. Either way the flag
                // is cleared below, so a totem moved to another slot is never checked again.
                if (offhandItem.method_31574(class_1802.field_8288)) {
                    player.method_6122(class_1268.field_5810, class_1799.field_8037);
                    player.method_43502(class_2561.method_43470("§c[ЛЕГИОН] Время действия временного тотема исчезло (10 минут). Он испарился!"), true);
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15102, class_3419.field_15248, 1.0f, 1.0f);
                }
                CommonClass.hasTemporaryTotem = false;
            }

            // Fires when health is below 10 and the shared cooldown has passed. The cooldown is
            // one static value, so a grant to any player blocks every other player.
            if (player.method_6032() < 10.0f && currentTick >= CommonClass.nextMaceTotemTick) {
                boolean hasTotem = player.method_31548().method_7379(new class_1799(class_1802.field_8288));
                // If a totem is already anywhere in the inventory, nothing is set. The cooldown is
                // not used up, so this check repeats every tick while health stays low.
                if (!hasTotem) {
                    // What the off hand held goes back into the inventory, or drops when it is full.
                    class_1799 offhandItem = player.method_6079();
                    player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8288));
                    player.method_31548().method_7398(offhandItem);
                    // 360000 ticks is 5 hours and 12000 ticks is 10 minutes, which matches the
                    // cooldown and lifetime given in the messages.
                    CommonClass.nextMaceTotemTick = currentTick + 360000L;
                    CommonClass.temporaryTotemExpireTick = currentTick + 12000L;
                    CommonClass.hasTemporaryTotem = true;
                    // Recording the owner limits expiry to this player. A later grant overwrites
                    // the owner, so an earlier totem is then never removed.
                    CommonClass.temporaryTotemOwner = player.method_5667();
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.0f);
                    player.method_43502(class_2561.method_43470("§6[ЛЕГИОН] §eБулава материализовала Тотем в левую руку! КД: 5 часов."), true);
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * On the server with a server player, this returns success after an ability and fail while on
     * cooldown. Otherwise it defers to the superclass.
     */
    @Override

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.method_8608() && user instanceof class_3222) {
            // Both branches start the same 40-tick cooldown on this item, so a slam and a dash
            // block each other.
            if (user.method_7357().method_7904(this)) {
                user.method_43496(class_2561.method_43470("§cСпособности булавы перезаряжаются!"));
                return class_1271.method_22431(stack);
            }

            if (user.method_5715()) {
                // Horizontal velocity is kept and vertical velocity is set to 1.5, which launches
                // the user straight up.
                user.method_18799(new class_243(user.method_18798().field_1352, 1.5, user.method_18798().field_1350));
                user.field_6037 = true;

                // The effect lasts 200 ticks, which is 10 seconds, at amplifier 254.
                user.method_6092(new class_1293(class_1294.field_5907, 200, 254, false, false, true));

                // The user's bounding box is grown by 3 blocks in every direction. The filter
                // drops the user, so only other living entities take the hit.
                class_238 area = user.method_5829().method_1014(3.0);
                List<class_1309> entities = world.method_8390(class_1309.class, area, e -> e != user);

                for (class_1309 target : entities) {
                    target.method_5643(user.method_48923().method_48802(user), 4.0f);

                    // The push points from the user to the target at unit length. Its vertical
                    // part is then replaced by a fixed 0.3, so targets fly outward and slightly up
                    // whatever their height.
                    class_243 pushDir = target.method_19538().method_1020(user.method_19538()).method_1029().method_1021(1.0);
                    target.method_18799(new class_243(pushDir.field_1352, 0.3, pushDir.field_1350));
                }

                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_49044, class_3419.field_15248, 1.0f, 1.0f);
                user.method_7357().method_7906(this, 40);

            } else {
                // The normalized look vector is scaled to 2.5 before its vertical part is replaced
                // by 0.1, so pitch shrinks the dash. Looking level gives a horizontal speed of
                // 2.5, while looking 60 degrees up or down gives 2.5 × cos 60° = 1.25.
                class_243 lookVector = user.method_5720().method_1029().method_1021(2.5);
                user.method_18799(new class_243(lookVector.field_1352, 0.1, lookVector.field_1350));
                user.field_6037 = true;

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0f, 1.2f);
                user.method_7357().method_7906(this, 40);
            }

            return class_1271.method_22427(stack);
        }

        return super.method_7836(world, user, hand);
    }
}
