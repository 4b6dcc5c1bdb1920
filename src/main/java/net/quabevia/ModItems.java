/*
 * Registers the creative tab when the class loads and registers every item when registerItems is
 * called. The tab's icon and entry list are lambdas that read the static item fields only when
 * they run. This means registerItems must have filled those fields before the tab is built or
 * shown.
 */
package net.quabevia;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9362;

public class ModItems {
    public static class_1792 ADVANCED_SMITHING_TABLE;
    /**
     * The tab is created at class load, before any item field is assigned. Reading the fields only
     * inside lambdas avoids capturing the nulls they hold at that moment.
     */
    public static final class_1761 NETHERLEGION_TAB = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("netherlegion", "main_tab"),
            class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("itemGroup.netherlegion"))
                    .method_47320(() -> new class_1799(ModItems.LEGENDARY_MACE))
                    .method_47317((params, output) -> {
                        // Entries appear in the tab in this order.
                        output.method_45421(ModItems.ADVANCED_SMITHING_TABLE);
                        output.method_45421(ModItems.LEGENDARY_TEMPLATE);
                        output.method_45421(ModItems.COMMON_SPEAR);
                        output.method_45421(ModItems.LEGENDARY_SPEAR);
                        output.method_45421(ModItems.MACE_STAGE_1);
                        output.method_45421(ModItems.MACE_STAGE_2);
                        output.method_45421(ModItems.MACE_STAGE_3);
                        output.method_45421(ModItems.MACE_STAGE_4);
                        output.method_45421(ModItems.MACE_STAGE_5);
                        output.method_45421(ModItems.MACE_STAGE_6);
                        output.method_45421(ModItems.MACE_STAGE_7);
                        output.method_45421(ModItems.MACE_STAGE_8);
                        output.method_45421(ModItems.LEGENDARY_MACE);
                    }).method_47324()
    );
    public static class_1792 LEGENDARY_TEMPLATE;
    public static class_1792 COMMON_SPEAR, LEGENDARY_SPEAR;
    public static class_1792 MACE_STAGE_1, MACE_STAGE_2, MACE_STAGE_3, MACE_STAGE_4, MACE_STAGE_5, MACE_STAGE_6, MACE_STAGE_7, MACE_STAGE_8, LEGENDARY_MACE;

    public static void registerItems() {
        Constants.LOG.info("Регистрация Легендарного Арсенала NetherLegion!");

        // The block item reuses the block's id. Reading ModBlocks.ADVANCED_SMITHING_TABLE loads
        // ModBlocks, which registers the block first if it is not registered yet.
        ADVANCED_SMITHING_TABLE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "advanced_smithing_table"), new class_1747(ModBlocks.ADVANCED_SMITHING_TABLE, new class_1792.class_1793()));
        LEGENDARY_TEMPLATE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "legendary_template"), new class_1792(new class_1792.class_1793()));
        // The template, the common spear and the eight mace stages are plain items with default
        // settings and no behavior of their own.
        COMMON_SPEAR = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "common_spear"), new class_1792(new class_1792.class_1793()));

        MACE_STAGE_1 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_1"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_2 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_2"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_3 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_3"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_4 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_4"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_5 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_5"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_6 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_6"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_7 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_7"), new class_1792(new class_1792.class_1793()));
        MACE_STAGE_8 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("netherlegion", "mace_stage_8"), new class_1792(new class_1792.class_1793()));

        // The legendary spear stacks to 1, which the spear's throw relies on to empty the hand.
        LEGENDARY_SPEAR = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("netherlegion", "legendary_spear"),
                new LegendarySpearItem(new class_1792.class_1793().method_7889(1))
        );

        // The mace also stacks to 1. It adds the settings returned by a static method of
        // class_9362, the same base class LegendaryMaceItem extends.
        LEGENDARY_MACE = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("netherlegion", "legendary_mace"),
                new LegendaryMaceItem(new class_1792.class_1793()
                        .method_7889(1)
                        .method_57348(class_9362.method_59532()))
        );
    }
}
