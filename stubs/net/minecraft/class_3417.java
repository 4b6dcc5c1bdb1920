// Stand-in for Minecraft's SoundEvents; those the game holds as registry entries are entries here too.
package net.minecraft;

public class class_3417 {
    /**
     * Ids here are bare paths without the minecraft namespace, while Minecraft's SoundEvent holds
     * a full Identifier.
     */
    public static final class_3414 field_14559 = new class_3414("block.anvil.use");
    public static final class_3414 field_14865 = new class_3414("entity.lightning_bolt.thunder");
    public static final class_3414 field_14703 = new class_3414("block.beacon.activate");
    public static final class_3414 field_19344 = new class_3414("block.beacon.deactivate");
    public static final class_3414 field_15102 = new class_3414("block.fire.extinguish");
    public static final class_3414 field_15119 = new class_3414("block.enchantment_table.use");
    public static final class_3414 field_14706 = new class_3414("entity.player.attack.sweep");
    public static final class_3414 field_15016 = new class_3414("entity.player.attack.crit");
    public static final class_6880<class_3414> field_49044 = entry("entity.wind_charge.wind_burst");
    public static final class_6880<class_3414> field_15001 = entry("item.trident.throw");
    public static final class_6880<class_3414> field_14606 = entry("item.trident.riptide_1");

    private static class_6880<class_3414> entry(String id) {
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", id), new class_3414(id));
    }
}
