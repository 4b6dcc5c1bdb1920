/*
 * Runs server-side crafting and one held-item ability for mod items, driven by serverTick, which
 * the caller invokes with a world on each tick. Once every 20 ticks it scans the world's entities
 * for dropped mace or spear pieces that lie on or just above a table block. It hands each piece to
 * a combine method, which gathers nearby item entities, checks the recipe for that trigger item,
 * shrinks the inputs and spawns the result above the table, with sounds and a chat message to
 * nearby players. The last mace stage is refused while isLegendaryMaceExists finds a finished mace
 * in the world. init must run first, so that the ModBlocks and ModItems entries compared here are
 * registered.
 */
package net.quabevia;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;

public class CommonClass {
    public static final String MOD_ID = "netherlegion";
    public static long nextMaceTotemTick = 0;
    public static long temporaryTotemExpireTick = 0;
    public static boolean hasTemporaryTotem = false;
    public static UUID temporaryTotemOwner;

    /**
     * Called once at startup: it logs, then registers blocks and then items, which serverTick and
     * the craft checks later compare against.
     */
    public static void init() {
        Constants.LOG.info("Пробуждение Легендарных Артефактов NetherLegion!");
        ModBlocks.registerBlocks();
        ModItems.registerItems();
    }

    /**
     * Expected once per tick for each server world; all work below reads and changes only the
     * world passed in.
     */
    public static void serverTick(class_3218 world) {
        long ticks = world.method_8510();

        // 1. Проверка крафтов каждую секунду (раз в 20 тиков)
        if (ticks % 20 == 0) {
            // Reached only on ticks divisible by 20, so ticks 40 and 60 run the checks but tick 41
            // does not. The mace check runs before the spear check, and each one makes its own
            // full pass over the entities.
            checkMaceCrafts(world);
            checkSpearCrafts(world);
        }

        // 2. Плавное падение по клавише 8 с легендарной булавой в руке
        for (class_3222 player : world.method_18456()) {
            // The keyboard is the host's own: only a client's integrated server reads it, and only
            // for the host's player. A dedicated server has no client classes.
            if (player.method_6047().method_31574(ModItems.LEGENDARY_MACE) && FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                // Any exception from the client lookups or the key query is swallowed, so the
                // server tick carries on for the remaining players.
                try {
                    // The client's window handle is needed by the key query on the next line.
                    long window = class_310.method_1551().method_22683().method_4490();
                    if (player.method_5667().equals(class_310.method_1551().field_1724.method_5667()) && class_3675.method_15987(window, 56)) {
                        // The item cooldown set below is what limits activation; while it is
                        // running, holding the key does nothing.
                        if (!player.method_7357().method_7904(ModItems.LEGENDARY_MACE)) {
                            // The effect lasts 200 ticks, which is 10 seconds at 20 ticks per
                            // second and matches the message; amplifier 0 is the lowest level.
                            player.method_6092(new class_1293(class_1294.field_5906, 200, 0, false, false, true));
                            player.method_43496(class_2561.method_43470("§6[ЛЕГИОН] §eАктивировано Плавное Падение на 10 секунд!"));
                            // The cooldown is 100 ticks, half the effect's length. Holding the key
                            // therefore renews the 200-tick effect every 5 seconds, so it never
                            // lapses while the key stays down.
                            player.method_7357().method_7906(ModItems.LEGENDARY_MACE, 100);
                        }
                    }
                } catch (Exception e) { /* Ошибки опроса клавиатуры игнорируются */ }
            }
        }
    }

    /**
     * Checks only this world: its players' inventories through method_7379 with a one-item stack,
     * then loose item entities. It returns true on the first match and false if nothing matches.
     */
    public static boolean isLegendaryMaceExists(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            if (player.method_31548().method_7379(new class_1799(ModItems.LEGENDARY_MACE))) return true;
        }
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1542 itemEntity) {
                if (itemEntity.method_6983().method_31574(ModItems.LEGENDARY_MACE)) return true;
            }
        }
        return false;
    }

    private static void checkMaceCrafts(class_3218 world) {
        for (class_1297 entity : world.method_27909()) {
            // Removed entities are skipped, so an entity emptied or removed earlier in the same
            // pass does not trigger a craft.
            if (entity instanceof class_1542 itemEntity && !itemEntity.method_31481()) {
                class_1792 item = itemEntity.method_6983().method_7909();
                class_2338 pos = entity.method_24515();

                // The table may be in the entity's own block or in the one below. For example, an
                // item resting on top of a table at y=64 usually occupies block y=65, so it is
                // found through method_10074. Only the base mace item and the eight stage items
                // start a combine.
                if ((world.method_8320(pos).method_27852(ModBlocks.ADVANCED_SMITHING_TABLE) || world.method_8320(pos.method_10074()).method_27852(ModBlocks.ADVANCED_SMITHING_TABLE))
                        && (item == class_1802.field_49814 || item == ModItems.MACE_STAGE_1 || item == ModItems.MACE_STAGE_2 || item == ModItems.MACE_STAGE_3 || item == ModItems.MACE_STAGE_4 || item == ModItems.MACE_STAGE_5 || item == ModItems.MACE_STAGE_6 || item == ModItems.MACE_STAGE_7 || item == ModItems.MACE_STAGE_8)) {
                    tryCombineMace(world, itemEntity, pos, item);
                }
            }
        }
    }

    /**
     * Tries at most one upgrade step per call for the mace entity that triggered it. Nothing is
     * consumed unless a template and the stage's ingredient are both found near it.
     */
    private static void tryCombineMace(class_3218 world, class_1542 maceEntity, class_2338 pos, class_1792 maceItem) {
        // The box grows by 1.5 on every side, so the search reaches 1.5 blocks beyond the mace;
        // the mace entity itself is in the list.
        List<class_1542> nearbyItems = world.method_8390(class_1542.class, maceEntity.method_5829().method_1014(1.5), e -> true);

        class_1542 templateEntity = null, ingredientEntity = null;
        class_1792 requiredIngredient = null, resultItem = null;
        String tempStageName = "";

        // Each branch maps the current stage to the ingredient it needs and the next stage. For
        // example, MACE_STAGE_3 needs field_49813 and yields MACE_STAGE_4, and MACE_STAGE_8 yields
        // LEGENDARY_MACE.
        if (maceItem == class_1802.field_49814) {
            requiredIngredient = class_1802.field_22018; resultItem = ModItems.MACE_STAGE_1; tempStageName = "Стадия 1: Уплотнение сплава";
        } else if (maceItem == ModItems.MACE_STAGE_1) {
            requiredIngredient = class_1802.field_8288; resultItem = ModItems.MACE_STAGE_2; tempStageName = "Стадия 2: Вживление искры жизни";
        } else if (maceItem == ModItems.MACE_STAGE_2) {
            requiredIngredient = class_1802.field_22018; resultItem = ModItems.MACE_STAGE_3; tempStageName = "Стадия 3: Укрепление каркаса";
        } else if (maceItem == ModItems.MACE_STAGE_3) {
            requiredIngredient = class_1802.field_49813; resultItem = ModItems.MACE_STAGE_4; tempStageName = "Стадия 4: Модификация головья (Первое Наверше)";
        } else if (maceItem == ModItems.MACE_STAGE_4) {
            requiredIngredient = class_1802.field_49814; resultItem = ModItems.MACE_STAGE_5; tempStageName = "Стадия 5: Слияние основы (Обычная булава)";
        } else if (maceItem == ModItems.MACE_STAGE_5) {
            requiredIngredient = class_1802.field_49813; resultItem = ModItems.MACE_STAGE_6; tempStageName = "Стадия 6: Утяжеление конструкции (Второе Наверше)";
        } else if (maceItem == ModItems.MACE_STAGE_6) {
            requiredIngredient = class_1802.field_8137; resultItem = ModItems.MACE_STAGE_7; tempStageName = "Стадия 7: Пробуждение ядра";
        } else if (maceItem == ModItems.MACE_STAGE_7) {
            requiredIngredient = class_1802.field_8833; resultItem = ModItems.MACE_STAGE_8; tempStageName = "Стадия 8: Аэродинамические узлы";
        } else if (maceItem == ModItems.MACE_STAGE_8) {
            requiredIngredient = class_1802.field_8137; resultItem = ModItems.LEGENDARY_MACE; tempStageName = "ФИНАЛ: ЛЕГЕНДАРНАЯ БУЛАВА СОЗДАНА!";

            // The final step is refused while a legendary mace is already in this world. Nearby
            // players are told, and the method returns before any input is shrunk.
            if (isLegendaryMaceExists(world)) {
                world.method_18766(p -> p.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 100).forEach(p ->
                        p.method_43496(class_2561.method_43470("§c§l[ОТВЕРЖЕНИЕ] МИР ОТВЕРГАЕТ КРАФТ: ЛЕГЕНДАРНАЯ БУЛАВА УЖЕ ЕСТЬ НА СЕРВЕРЕ!"))
                );
                return;
            }
        }

        // tempStageName is assigned in several branches, so it is not effectively final; the
        // lambda at the broadcast needs this final copy.
        final String stageName = tempStageName; // Локальная копия

        // These are two independent ifs, not else-if, and the last matching entity in the list
        // wins. Removed entities are not filtered out here.
        for (class_1542 itemEntity : nearbyItems) {
            if (itemEntity.method_6983().method_7909() == ModItems.LEGENDARY_TEMPLATE) templateEntity = itemEntity;
            if (itemEntity.method_6983().method_7909() == requiredIngredient) ingredientEntity = itemEntity;
        }

        // Both inputs must be entities other than the trigger mace, so the mace's own stack never
        // serves as its ingredient.
        if (templateEntity != null && templateEntity != maceEntity && ingredientEntity != null && ingredientEntity != maceEntity) {
            // One unit is taken from each of the three stacks, whatever their sizes.
            templateEntity.method_6983().method_7934(1);
            ingredientEntity.method_6983().method_7934(1);
            maceEntity.method_6983().method_7934(1);
            // The result spawns at the block's horizontal centre, 1.1 above the block's base y.
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5, new class_1799(resultItem)));
            // Two sounds are layered: the second plays quieter (0.4) and at a higher pitch (1.4).
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14559, class_3419.field_15245, 1.0F, 1.0F);
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14865, class_3419.field_15245, 0.4F, 1.4F);
            // The broadcast reaches players whose method_5649 value from the block position is
            // under 100.
            world.method_18766(p -> p.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 100).forEach(p ->
                    p.method_43496(class_2561.method_43470("§a[МАГИЧЕСКАЯ КОВКА] §f" + stageName))
            );
        }
    }

    /**
     * Both table flags are computed once here and passed on, because each spear recipe needs a
     * different table.
     */
    private static void checkSpearCrafts(class_3218 world) {
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1542 itemEntity && !itemEntity.method_31481()) {
                class_1792 item = itemEntity.method_6983().method_7909();
                class_2338 pos = entity.method_24515();
                boolean isCraftingTable = world.method_8320(pos).method_27852(class_2246.field_9980) || world.method_8320(pos.method_10074()).method_27852(class_2246.field_9980);
                boolean isAdvancedTable = world.method_8320(pos).method_27852(ModBlocks.ADVANCED_SMITHING_TABLE) || world.method_8320(pos.method_10074()).method_27852(ModBlocks.ADVANCED_SMITHING_TABLE);

                if (isCraftingTable || isAdvancedTable) {
                    // A stick triggers the common recipe and COMMON_SPEAR triggers the legendary
                    // one, so a single call can satisfy at most one branch.
                    if (item == class_1802.field_8600 || item == ModItems.COMMON_SPEAR) {
                        tryCombineSpears(world, itemEntity, pos, item, isCraftingTable, isAdvancedTable);
                    }
                }
            }
        }
    }

    private static void tryCombineSpears(class_3218 world, class_1542 spearEntity, class_2338 pos, class_1792 triggerItem, boolean isCraftingTable, boolean isAdvancedTable) {
        // The search radius is 2.5, wider than the 1.5 used for maces, to reach the larger
        // ingredient set.
        List<class_1542> nearbyItems = world.method_8390(class_1542.class, spearEntity.method_5829().method_1014(2.5), e -> true);

        // Counts are summed over every stack in range. The last entity of each type is kept for
        // consuming a single unit; two units are taken across entities.
        int sticks = 0, ironBlocks = 0, tridents = 0, diamonds = 0, emeralds = 0, prismarine = 0, templates = 0, baseSpears = 0, blazeRods = 0;
        class_1542 stickE = null, ironE = null, triE = null, diaE = null, emE = null, priE = null, temE = null, baseSpearE = null, blazeE = null;

        for (class_1542 itemEntity : nearbyItems) {
            // Removed entities are excluded from the sums, matching the skip in
            // decrementOrRemoveItems, so the sums and the later shrinking agree.
            if (itemEntity.method_31481()) continue;
            class_1792 itemType = itemEntity.method_6983().method_7909();
            if (itemType == class_1802.field_8600)             { sticks += itemEntity.method_6983().method_7947(); stickE = itemEntity; }
            if (itemType == class_1802.field_8773)             { ironBlocks += itemEntity.method_6983().method_7947(); ironE = itemEntity; }
            if (itemType == class_1802.field_8547)             { tridents += itemEntity.method_6983().method_7947(); triE = itemEntity; }
            if (itemType == class_1802.field_8477)             { diamonds += itemEntity.method_6983().method_7947(); diaE = itemEntity; }
            if (itemType == class_1802.field_8687)             { emeralds += itemEntity.method_6983().method_7947(); emE = itemEntity; }
            if (itemType == class_1802.field_8662)             { prismarine += itemEntity.method_6983().method_7947(); priE = itemEntity; }
            if (itemType == class_1802.field_8894)             { blazeRods += itemEntity.method_6983().method_7947(); blazeE = itemEntity; }
            if (itemType == ModItems.LEGENDARY_TEMPLATE)       { templates += itemEntity.method_6983().method_7947(); temE = itemEntity; }
            if (itemType == ModItems.COMMON_SPEAR)             { baseSpears += itemEntity.method_6983().method_7947(); baseSpearE = itemEntity; }
        }

        // Обычное копьё (нужен верстак)
        if (isCraftingTable && triggerItem == class_1802.field_8600 && sticks >= 2 && ironBlocks >= 1 && stickE != null && ironE != null) {
            // Two sticks are taken across entities, so two entities holding one stick each are
            // both emptied. The trigger stick entity is in the list and counts toward the two.
            decrementOrRemoveItems(nearbyItems, class_1802.field_8600, 2); ironE.method_6983().method_7934(1);
            // The result spawns where the mace results do, centred and 1.1 above the block's base
            // y.
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5, new class_1799(ModItems.COMMON_SPEAR)));
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14559, class_3419.field_15245, 1.0F, 1.0F);
        }

        // Легендарное копьё (нужен продвинутый стол ковки)
        if (isAdvancedTable && triggerItem == ModItems.COMMON_SPEAR && baseSpears >= 1 && tridents >= 2 && diamonds >= 2 && emeralds >= 2 && prismarine >= 1 && blazeRods >= 1 && templates >= 1 && baseSpearE != null && triE != null && diaE != null && emE != null && priE != null && blazeE != null && temE != null) {
            // The common spear that triggered the craft is included in baseSpears; one unit is
            // taken from the last tracked spear entity.
            baseSpearE.method_6983().method_7934(1);
            // Tridents, diamonds and emeralds are taken across several entities. Two can come from
            // separate entities holding one each, and shrinking a single tracked entity by 2 would
            // fall short.
            decrementOrRemoveItems(nearbyItems, class_1802.field_8547, 2); decrementOrRemoveItems(nearbyItems, class_1802.field_8477, 2); decrementOrRemoveItems(nearbyItems, class_1802.field_8687, 2);
            // Each of these needs only one unit, so shrinking the last tracked entity of its type
            // is enough.
            priE.method_6983().method_7934(1); blazeE.method_6983().method_7934(1); temE.method_6983().method_7934(1);

            // The legendary spear is announced below to players near the block, the same way the
            // mace stages are.
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.1, pos.method_10260() + 0.5, new class_1799(ModItems.LEGENDARY_SPEAR)));
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14559, class_3419.field_15245, 1.0F, 1.0F);
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_14865, class_3419.field_15245, 0.5F, 1.4F);
            world.method_18766(p -> p.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 100).forEach(p ->
                    p.method_43496(class_2561.method_43470("§6[МАГИЧЕСКАЯ КОВКА] §eСоздано: ЛЕГЕНДАРНОЕ КОПЬЁ ТРИБУНАЛА!"))
            );
        }
    }

    /**
     * Walks the list in order and shrinks matching, non-removed entities until amountNeeded units
     * are taken. For example, with stacks of 1 and 3 and a need of 2, the first drops to 0 and the
     * second to 2. If the total is short, everything found is taken and the method returns without
     * a signal; callers check their sums first.
     */
    private static void decrementOrRemoveItems(List<class_1542> items, class_1792 targetItem, int amountNeeded) {
        int left = amountNeeded;
        for (class_1542 itemEntity : items) {
            if (itemEntity.method_6983().method_7909() == targetItem && !itemEntity.method_31481()) {
                int count = itemEntity.method_6983().method_7947();
                // Once this stack can cover the rest, only the remainder is taken and the loop
                // ends.
                if (count >= left) { itemEntity.method_6983().method_7934(left); break; }
                else { left -= count; itemEntity.method_6983().method_7934(count); }
            }
        }
    }
}
