/*
 * Registers one block under the netherlegion namespace, with settings copied from an existing
 * block, when this class is first loaded. registerBlocks only logs, but calling it loads the class
 * and so triggers that registration.
 */
package net.quabevia;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    public static final class_2248 ADVANCED_SMITHING_TABLE = class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655("netherlegion", "advanced_smithing_table"),
            new class_2248(class_4970.class_2251.method_9630(class_2246.field_16329))
    );

    public static void registerBlocks() {
        Constants.LOG.info("Легендарные станки NetherLegion успешно выведены в онлайн!");
    }
}
