/*
 * Runs the mod's behaviour against the stub world. onInitialize() runs once for the whole class.
 * Each test then gets a new world with one player, places blocks, drops item entities, sets the
 * player's state, and calls world.tick() or the held item's use. Results are read from the world's
 * item entities, the player's effect map and velocity, and from text on standard output, which
 * start() redirects into one shared buffer that printed() drains. Static state outside the world
 * (the FabricLoader environment, the pressed-key set, CommonClass.nextMaceTotemTick) outlives each
 * test, so newWorld() or the test that relies on it resets it.
 */
package net.quabevia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.Launcher;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the mod, run as the program joins it: onInitialize() once, then the world's ticks. */
class JobsTest {
    /**
     * Static because System.out is redirected only once for the class; newWorld() and printed()
     * reset it so each check sees only recent output.
     */
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    class_3218 world;
    class_3222 player;

    @BeforeAll
    static void start() {
        // onInitialize() runs before System.out is redirected, so anything it prints goes to the
        // real console and never into the buffer.
        new QuabeViaFabric().onInitialize();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @BeforeEach
    void newWorld() {
        // A new world and player for every test, so item entities, blocks and effects never carry
        // over between tests.
        world = new class_3218();
        player = new class_3222(world, "Player", 0.5, 64, 0.5);
        world.method_8649(player);
        // Replaces the previous test's player in the static instance that class_310.method_1551()
        // returns.
        class_310.method_1551().field_1724 = player;
        // FabricLoader is a singleton, and key8GivesSlowFallingOncePerCooldown switches it to
        // SERVER, so each test starts as CLIENT again.
        FabricLoader.getInstance().environment = EnvType.CLIENT;
        // class_3675.pressedKeys is static, so a key left down by one test would otherwise still
        // be pressed in the next.
        class_3675.pressedKeys.clear();
        printed.reset();
    }

    /** What the world printed since the last call. */
    String printed() {
        // Reading and resetting together means two calls never return the same text; the forging
        // loop relies on this to check each stage's output on its own.
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    void drop(int x, int y, int z, class_1792 item, int count) {
        // The item is centred in the block column at x + 0.5, z + 0.5 with y unchanged, so drop(0,
        // 65, 0, ...) puts it at 0.5, 65, 0.5, just above a block placed at (0, 64, 0).
        world.method_8649(new class_1542(world, x + 0.5, y, z + 0.5, new class_1799(item, count)));
    }

    /** How many of the item lie in the world. */
    int onGround(class_1792 item) {
        // Only item entities inside the box from (-100, -100, -100) to (100, 300, 100) are
        // counted, and their method_7947 values are summed, so one entity dropped with count 2
        // adds 2.
        return world.method_8390(class_1542.class, new class_238(-100, -100, -100, 100, 300, 100), e -> true).stream()
                .filter(e -> e.method_6983().method_31574(item)).mapToInt(e -> e.method_6983().method_7947()).sum();
    }

    void hold(class_1792 item) {
        // Overwrites slot 0 only, so the item is in hand only while slot 0 is selected;
        // heldMaceRenewsSpeedAndRegeneration selects slot 1 to let go of it.
        player.method_31548().main[0] = new class_1799(item);
    }

    /** A second player in the world, with the legendary mace selected. */
    class_3222 guestHoldingTheMace() {
        // Placed 5 blocks along x from the player, with the mace in slot 0 just as hold() gives it
        // to the player.
        class_3222 guest = new class_3222(world, "Guest", 5.5, 64, 0.5);
        world.method_8649(guest);
        guest.method_31548().main[0] = new class_1799(ModItems.LEGENDARY_MACE);
        return guest;
    }

    class_1271<class_1799> use() {
        // Calls the held item's method_7836 with class_1268.field_5808, the hand that method_6047
        // reads; Launcher's use command makes the same call.
        return player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
    }

    @Test
    void startRegistersTheTableTheItemsAndTheTab() throws Exception {
        class_2960 tableId = class_2960.method_60655("netherlegion", "advanced_smithing_table");
        // values maps each id to its registered entry, so assertSame proves this exact block
        // object was registered under that id.
        assertSame(ModBlocks.ADVANCED_SMITHING_TABLE, class_7923.field_41175.values.get(tableId));
        class_1761 tab = class_7923.field_44687.values.get(class_2960.method_60655("netherlegion", "main_tab"));
        // List.equals compares element by element, so the tab must hold these 13 items in exactly
        // this order.
        assertEquals(List.of(ModItems.ADVANCED_SMITHING_TABLE, ModItems.LEGENDARY_TEMPLATE, ModItems.COMMON_SPEAR, ModItems.LEGENDARY_SPEAR,
                ModItems.MACE_STAGE_1, ModItems.MACE_STAGE_2, ModItems.MACE_STAGE_3, ModItems.MACE_STAGE_4, ModItems.MACE_STAGE_5,
                ModItems.MACE_STAGE_6, ModItems.MACE_STAGE_7, ModItems.MACE_STAGE_8, ModItems.LEGENDARY_MACE), tab.entries());
        for (class_1792 item : tab.entries()) {
            class_2960 id = class_7923.field_41178.getId(item);
            assertEquals("netherlegion", id.namespace());
            // Launcher.translate returns the key itself when the lang file lacks it, so
            // assertNotEquals proves every entry has a name. For example, a class_1747 entry with
            // path advanced_smithing_table is looked up as
            // block.netherlegion.advanced_smithing_table.
            String key = (item instanceof class_1747 ? "block." : "item.") + "netherlegion." + id.path();
            assertNotEquals(key, Launcher.translate("netherlegion", key));
        }
        assertEquals(tableId, class_7923.field_41178.getId(ModItems.ADVANCED_SMITHING_TABLE));
        // The tab's display name string is itself a lang key, and it must map to NetherLegion.
        assertEquals("NetherLegion", Launcher.translate("netherlegion", tab.displayName().string()));
        assertTrue(tab.icon().method_31574(ModItems.LEGENDARY_MACE));
    }

    @Test
    void maceIsForgedThroughEveryStageToTheLegendaryMace() {
        world.blocks.put(new class_2338(0, 64, 0), ModBlocks.ADVANCED_SMITHING_TABLE);
        // The mace starts inside the table; each result is dropped on top of it.
        drop(0, 64, 0, class_1802.field_49814, 1);
        // ingredients[i] pairs with results[i]: stage 1 takes class_1802.field_22018 and gives
        // MACE_STAGE_1, and stage 9 takes class_1802.field_8137 and gives LEGENDARY_MACE.
        class_1792[] ingredients = {class_1802.field_22018, class_1802.field_8288, class_1802.field_22018, class_1802.field_49813,
                class_1802.field_49814, class_1802.field_49813, class_1802.field_8137, class_1802.field_8833, class_1802.field_8137};
        class_1792[] results = {ModItems.MACE_STAGE_1, ModItems.MACE_STAGE_2, ModItems.MACE_STAGE_3, ModItems.MACE_STAGE_4,
                ModItems.MACE_STAGE_5, ModItems.MACE_STAGE_6, ModItems.MACE_STAGE_7, ModItems.MACE_STAGE_8, ModItems.LEGENDARY_MACE};
        for (int stage = 0; stage < ingredients.length; stage++) {
            // Every stage gets a fresh template, and after 20 ticks both it and the ingredient are
            // expected to be gone.
            drop(0, 65, 0, ModItems.LEGENDARY_TEMPLATE, 1);
            drop(0, 65, 0, ingredients[stage], 1);
            ticks(20);
            // The message uses the 1-based stage, so a failure at index 0 reports stage 1.
            assertEquals(1, onGround(results[stage]), "stage " + (stage + 1));
            assertEquals(0, onGround(ModItems.LEGENDARY_TEMPLATE) + onGround(ingredients[stage]));
            String said = printed();
            assertTrue(said.contains("block.anvil.use") && said.contains("entity.lightning_bolt.thunder") && said.contains("[МАГИЧЕСКАЯ КОВКА]"));
        }
        // After all nine stages only one item entity is left in the box, so neither the starting
        // item nor any earlier result lies beside the LEGENDARY_MACE.
        assertEquals(1, world.method_8390(class_1542.class, new class_238(-9, 0, -9, 9, 99, 9), e -> true).size());
    }

    @Test
    void noForgingWithoutTheTemplateOrOffTheAdvancedTable() {
        world.blocks.put(new class_2338(0, 64, 0), ModBlocks.ADVANCED_SMITHING_TABLE);
        // At (0, 64, 0) the stage-1 pair comes without a template; at (10, 64, 0) the template is
        // there, but the block is class_2246.field_16329 rather than the advanced table.
        drop(0, 65, 0, class_1802.field_49814, 1);
        drop(0, 65, 0, class_1802.field_22018, 1);
        world.blocks.put(new class_2338(10, 64, 0), class_2246.field_16329);
        drop(10, 65, 0, class_1802.field_49814, 1);
        drop(10, 65, 0, class_1802.field_22018, 1);
        drop(10, 65, 0, ModItems.LEGENDARY_TEMPLATE, 1);
        ticks(40);
        assertEquals(0, onGround(ModItems.MACE_STAGE_1));
        // Both class_1802.field_49814 items, one at each spot, must still be lying there after 40
        // ticks.
        assertEquals(2, onGround(class_1802.field_49814));
    }

    @Test
    void finalStageIsRefusedWhileALegendaryMaceExists() {
        world.blocks.put(new class_2338(0, 64, 0), ModBlocks.ADVANCED_SMITHING_TABLE);
        drop(0, 65, 0, ModItems.MACE_STAGE_8, 1);
        drop(0, 65, 0, ModItems.LEGENDARY_TEMPLATE, 1);
        drop(0, 65, 0, class_1802.field_8137, 1);
        // First the existing LEGENDARY_MACE sits in slot 5 of the player's inventory; later it is
        // instead an item entity at x = 20, away from the table, and either one must cause the
        // refusal.
        player.method_31548().main[5] = new class_1799(ModItems.LEGENDARY_MACE);
        ticks(20);
        assertTrue(printed().contains("[ОТВЕРЖЕНИЕ]"));
        player.method_31548().main[5] = class_1799.field_8037;
        drop(20, 65, 0, ModItems.LEGENDARY_MACE, 1);
        ticks(20);
        assertTrue(printed().contains("[ОТВЕРЖЕНИЕ]"));
        // Refused both times: the MACE_STAGE_8 stays on the table, and the only LEGENDARY_MACE is
        // the dropped one.
        assertEquals(1, onGround(ModItems.MACE_STAGE_8));
        assertEquals(1, onGround(ModItems.LEGENDARY_MACE));
    }

    @Test
    void commonSpearIsMadeOnACraftingTableOnly() {
        world.blocks.put(new class_2338(0, 64, 0), class_2246.field_9980);
        drop(0, 65, 0, class_1802.field_8600, 1);
        drop(0, 65, 0, class_1802.field_8600, 1);
        drop(0, 65, 0, class_1802.field_8773, 1);
        // The same ingredients, with class_1802.field_8600 as one stack of 2, go on the advanced
        // table, where they must not craft.
        world.blocks.put(new class_2338(10, 64, 0), ModBlocks.ADVANCED_SMITHING_TABLE);
        drop(10, 65, 0, class_1802.field_8600, 2);
        drop(10, 65, 0, class_1802.field_8773, 1);
        ticks(20);
        assertEquals(1, onGround(ModItems.COMMON_SPEAR));
        assertEquals(2, onGround(class_1802.field_8600));
        // With limit -1, split keeps trailing empty strings, so the piece count minus one counts
        // every occurrence, even one at the very end. One occurrence gives 2 pieces and a count of
        // 1, which shows only one craft printed block.anvil.use.
        assertEquals(1, printed().split("block.anvil.use", -1).length - 1);
    }

    @Test
    void legendarySpearTakesTwoTridentsFromTwoEntities() {
        world.blocks.put(new class_2338(0, 64, 0), ModBlocks.ADVANCED_SMITHING_TABLE);
        drop(0, 65, 0, ModItems.COMMON_SPEAR, 1);
        // Each doubled item is dropped as two entities of count 1, not as one stack of 2, and all
        // of them must be consumed.
        drop(0, 65, 0, class_1802.field_8547, 1);
        drop(0, 65, 0, class_1802.field_8547, 1);
        drop(0, 65, 0, class_1802.field_8477, 1);
        drop(0, 65, 0, class_1802.field_8477, 1);
        drop(0, 65, 0, class_1802.field_8687, 1);
        drop(0, 65, 0, class_1802.field_8687, 1);
        drop(0, 65, 0, class_1802.field_8662, 1);
        drop(0, 65, 0, class_1802.field_8894, 1);
        drop(0, 65, 0, ModItems.LEGENDARY_TEMPLATE, 1);
        ticks(20);
        assertEquals(1, onGround(ModItems.LEGENDARY_SPEAR));
        assertEquals(0, onGround(class_1802.field_8547) + onGround(ModItems.COMMON_SPEAR) + onGround(class_1802.field_8477) + onGround(class_1802.field_8687));
        assertTrue(printed().contains("ЛЕГЕНДАРНОЕ КОПЬЁ"));
    }

    @Test
    void heldMaceRenewsSpeedAndRegeneration() {
        hold(ModItems.LEGENDARY_MACE);
        ticks(10);
        // Ten ticks in, the durations still read 40, so both effects are renewed on every tick
        // while the mace is held.
        assertEquals(1, player.effects.get(class_1294.field_5904).amplifier);
        assertEquals(40, player.effects.get(class_1294.field_5904).duration);
        assertEquals(40, player.effects.get(class_1294.field_5924).duration);
        // Slot 1 is empty, so the mace is no longer held; one tick later speed has 39 ticks left,
        // 40 minus that tick, with no renewal.
        player.method_31548().selected = 1;
        ticks(1);
        assertEquals(39, player.effects.get(class_1294.field_5904).duration);
    }

    @Test
    void key8GivesSlowFallingOncePerCooldown() {
        hold(ModItems.LEGENDARY_MACE);
        // The key is the host's: another player holding the mace on that server gets nothing.
        class_3222 guest = guestHoldingTheMace();
        // Key code 56 stays pressed for the rest of the test.
        class_3675.pressedKeys.add(56);
        ticks(1);
        // The key gives 200 ticks on the first tick. 99 more ticks bring it down to 101, and the
        // name is printed only once, so a held key does not retrigger before the cooldown ends.
        assertEquals(200, player.effects.get(class_1294.field_5906).duration);
        assertFalse(guest.method_6059(class_1294.field_5906));
        ticks(99);
        assertEquals(101, player.effects.get(class_1294.field_5906).duration);
        assertEquals(1, printed().split("Плавное Падение", -1).length - 1);
        ticks(1);
        // The tick 100 ticks after the press renews it to 200, so the cooldown is 100 ticks.
        assertEquals(200, player.effects.get(class_1294.field_5906).duration);
        // A dedicated server has no keyboard to read.
        FabricLoader.getInstance().environment = EnvType.SERVER;
        // On SERVER the key is not read: 101 ticks take the 200 down to 99 with no renewal.
        ticks(101);
        assertEquals(99, player.effects.get(class_1294.field_5906).duration);
    }

    @Test
    void sprintingInTheAirTogglesFlight() {
        hold(ModItems.LEGENDARY_MACE);
        player.onGround = false;
        player.sprinting = true;
        ticks(50);
        // 100000 - 49 means the effect was granted once, on the first tick, and then counted down
        // through the other 49; flight is not granted again each tick.
        assertEquals(100000 - 49, player.effects.get(class_1294.field_5906).duration);
        assertTrue(printed().contains("[action bar] Player: §6[ЛЕГИОН] §eБесконечный полет АКТИВИРОВАН!"));
        player.sprinting = false;
        // 48 ticks without sprinting, then 2 with it, reach 99 ticks after activation, which is
        // still too soon; the next tick, 100 after activation, turns flight off.
        ticks(48);
        player.sprinting = true;
        ticks(2);
        assertTrue(player.method_6059(class_1294.field_5906), "not before 100 ticks");
        ticks(1);
        assertFalse(player.method_6059(class_1294.field_5906));
        assertTrue(printed().contains("block.beacon.deactivate"));
    }

    @Test
    void emergencyTotemAppearsOnceAndVanishesAfter12000Ticks() {
        // nextMaceTotemTick is static, so it is set to 0 here and the emergency can trigger no
        // matter what earlier tests did.
        CommonClass.nextMaceTotemTick = 0;
        hold(ModItems.LEGENDARY_MACE);
        // Health 5 with the mace held is the trigger, but while slot 3 holds class_1802.field_8288
        // nothing is given, so the off hand still has class_1802.field_8477 after the first tick.
        player.health = 5;
        player.method_31548().offHand = new class_1799(class_1802.field_8477);
        player.method_31548().main[3] = new class_1799(class_1802.field_8288);
        ticks(1);
        assertTrue(player.method_6079().method_31574(class_1802.field_8477));
        player.method_31548().main[3] = class_1799.field_8037;
        // With slot 3 cleared, the next tick puts class_1802.field_8288 in the off hand and moves
        // the previous off-hand item into main[1].
        ticks(1);
        assertTrue(player.method_6079().method_31574(class_1802.field_8288));
        assertTrue(player.method_31548().main[1].method_31574(class_1802.field_8477), "the off hand's item is kept");
        assertTrue(printed().contains("block.enchantment_table.use"));
        // The given item lasts exactly 12000 ticks from the tick it appeared: it is still there
        // after 11999 more ticks and gone after one more.
        ticks(11999);
        assertTrue(player.method_6079().method_31574(class_1802.field_8288));
        ticks(1);
        assertTrue(player.method_6079().isEmpty());
        assertTrue(printed().contains("испарился"));
        // Only the player given the totem loses it: another mace holder's real totem stays.
        CommonClass.nextMaceTotemTick = 0;
        // Now the player is healthy and holds a field_8288 of its own, so only the guest at health
        // 5 triggers; 12001 ticks cover the giving tick plus the 12000-tick lifetime.
        player.health = 20;
        player.method_31548().offHand = new class_1799(class_1802.field_8288);
        class_3222 guest = guestHoldingTheMace();
        guest.health = 5;
        ticks(12001);
        assertTrue(player.method_6079().method_31574(class_1802.field_8288));
        assertTrue(guest.method_6079().isEmpty());
    }

    @Test
    void maceUseLaunchesAndHitsWhenSneakingAndDashesWhenStanding() {
        hold(ModItems.LEGENDARY_MACE);
        // near stands 2 blocks from the player along x and far stands 6, so the sneaking hit must
        // reach the first but not the second.
        class_1309 near = new class_1309(world, "mob", 2.5, 64, 0.5, 1.95);
        class_1309 far = new class_1309(world, "mob", 6.5, 64, 0.5, 1.95);
        world.method_8649(near);
        world.method_8649(far);
        player.sneaking = true;
        assertEquals("success", use().result());
        // The sneaking use sets velocity field_1351 to 1.5 and gives field_5907 (resistance in
        // class_1294) at amplifier 254 for 200 ticks. It also deals near 4 damage (20 to 16) and
        // pushes it along positive field_1352.
        assertEquals(1.5, player.method_18798().field_1351);
        assertEquals(254, player.effects.get(class_1294.field_5907).amplifier);
        assertEquals(200, player.effects.get(class_1294.field_5907).duration);
        assertEquals(16, near.health);
        assertTrue(near.method_18798().field_1352 > 0);
        assertEquals(20, far.health);
        // A second use straight away fails (see abilitiesOnCooldownFail), so these 40 ticks are
        // expected to clear the mace's cooldown.
        ticks(40);
        player.sneaking = false;
        // With pitch 60 and yaw 0, class_1297.rotation gives the look vector (0, -0.866, 0.5); the
        // asserted 1.25 is 2.5 times its last component, and 0 matches its first.
        player.pitch = 60;
        assertEquals("success", use().result());
        assertEquals(1.25, player.method_18798().field_1350, 1e-9);
        assertEquals(0, player.method_18798().field_1352, 1e-9);
    }

    @Test
    void spearSneakHitAddsDamageSlownessAndLunge() {
        hold(ModItems.LEGENDARY_SPEAR);
        // The target is 1 block away along z and is never added to the world; player.attack
        // reaches it directly.
        class_1309 target = new class_1309(world, "mob", 0.5, 64, 1.5, 1.95);
        player.sneaking = true;
        player.attack(target);
        // 20 - 1 - 14 is one point from the attack itself plus 14 from the sneak hit.
        assertEquals(20 - 1 - 14, target.health);
        assertEquals(3, target.effects.get(class_1294.field_5909).amplifier);
        assertEquals(20, target.effects.get(class_1294.field_5909).duration);
        // Lunge: the player's velocity field_1350 becomes 0.5, and the spear goes on cooldown.
        assertEquals(0.5, player.method_18798().field_1350, 1e-9);
        assertTrue(player.method_7357().method_7904(ModItems.LEGENDARY_SPEAR));
    }

    @Test
    void spearUseThrowsWhenSneakingAndDashesWhenStanding() {
        hold(ModItems.LEGENDARY_SPEAR);
        player.sneaking = true;
        assertEquals("success", use().result());
        // The throw empties the hand and spawns one class_1685 whose text ends with the spear
        // stack carrying loyalty 3.
        assertTrue(player.method_6047().isEmpty());
        assertTrue(world.method_8390(class_1685.class, new class_238(-9, 0, -9, 9, 99, 9), e -> true)
                .get(0).toString().endsWith("stack netherlegion:legendary_spear x1 {minecraft:loyalty=3}"));
        ticks(40);
        // This is the same flag Launcher's creative command sets; with it the spear stays in hand
        // after the throw.
        player.method_31549().field_7477 = true;
        hold(ModItems.LEGENDARY_SPEAR);
        use();
        assertTrue(player.method_6047().method_31574(ModItems.LEGENDARY_SPEAR), "creative keeps the spear");
        ticks(40);
        player.sneaking = false;
        assertEquals("success", use().result());
        // Pitch is still 0, so the look is (0, 0, 1), and the standing dash sets field_1350 to
        // 2.5.
        assertEquals(2.5, player.method_18798().field_1350, 1e-9);
    }

    @Test
    void abilitiesOnCooldownFail() {
        hold(ModItems.LEGENDARY_MACE);
        // The first use succeeds and starts the cooldown, so the second fails at once and prints
        // the mace message.
        use();
        assertEquals("fail", use().result());
        assertTrue(printed().contains("Способности булавы перезаряжаются!"));
        hold(ModItems.LEGENDARY_SPEAR);
        player.sneaking = true;
        class_1309 target = new class_1309(world, "mob", 0.5, 64, 1.5, 1.95);
        // The second sneak attack lands while the spear is on cooldown and deals only the base 1
        // (20 - 1 - 14 - 1 = 4). The use that follows fails too, so the hit and the use share one
        // cooldown.
        player.attack(target);
        player.attack(target);
        assertEquals(20 - 1 - 14 - 1, target.health);
        assertEquals("fail", use().result());
        assertTrue(printed().contains("Способности копья перезаряжаются!"));
    }
}
