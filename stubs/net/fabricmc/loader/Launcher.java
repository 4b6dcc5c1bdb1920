// Stand-in for Fabric Loader and a Minecraft server: loads the mod from fabric.mod.json as Fabric does,
// builds one world with one player, then acts as that player on commands read from standard input.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Launcher {
    /** Each namespace's lang file, read once. */
    static final Map<String, JsonObject> LANGS = new HashMap<>();
    static final Set<String> SETTINGS = Set.of("health", "sneak", "sprint", "ground", "creative", "look", "tp", "key");

    public static void main(String[] args) throws Exception {
        // The game's bootstrap fills the vanilla registries before any mod loads.
        Class.forName("net.minecraft.class_2246");
        Class.forName("net.minecraft.class_1802");
        Enumeration<URL> mods = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod = read(mods.nextElement().openStream());
            System.out.println("Loading " + mod.get("name").getAsString());
            // Only main entrypoints are run here, whatever the environment; Fabric Loader also
            // runs client entrypoints on a client and server entrypoints on a dedicated server.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world, "Player", 0.5, 64, 0.5);
        world.method_8649(player);
        class_310.method_1551().field_1724 = player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            try {
                run(world, player, words);
            } catch (RuntimeException | IOException e) {
                System.out.println("bad command '" + line.trim() + "': " + e);
            }
        }
    }

    static void run(class_3218 world, class_3222 player, String[] a) throws IOException {
        class_1661 inventory = player.method_31548();
        switch (a[0]) {
            case "block" -> {
                world.blocks.put(new class_2338(i(a[1]), i(a[2]), i(a[3])), lookup(class_7923.field_41175, a[4]));
                System.out.println("block " + a[4] + " at " + a[1] + " " + a[2] + " " + a[3]);
            }
            case "drop" -> spawn(world, new class_1542(world, i(a[1]) + 0.5, i(a[2]), i(a[3]) + 0.5, stack(a, 4)));
            case "mob" -> spawn(world, new class_1309(world, "mob", i(a[1]) + 0.5, i(a[2]), i(a[3]) + 0.5, 1.95));
            case "give" -> {
                int slot = inventory.method_7376();
                inventory.main[slot] = stack(a, 1);
                System.out.println("slot " + slot + ": " + inventory.main[slot]);
            }
            case "hold" -> {
                inventory.main[inventory.selected] = stack(a, 1);
                System.out.println("holding " + player.method_6047());
            }
            case "health" -> player.health = Float.parseFloat(a[1]);
            case "sneak" -> player.sneaking = on(a[1]);
            case "sprint" -> player.sprinting = on(a[1]);
            case "ground" -> player.onGround = on(a[1]);
            case "creative" -> player.method_31549().field_7477 = on(a[1]);
            case "look" -> {
                player.pitch = Float.parseFloat(a[1]);
                player.yaw = Float.parseFloat(a[2]);
            }
            case "tp" -> {
                player.x = i(a[1]) + 0.5;
                player.y = i(a[2]);
                player.z = i(a[3]) + 0.5;
            }
            case "key" -> {
                if (a[2].equals("down")) class_3675.pressedKeys.add(i(a[1]));
                else if (a[2].equals("up")) class_3675.pressedKeys.remove(i(a[1]));
                else throw new IllegalArgumentException("expected down or up: " + a[2]);
            }
            case "use" -> System.out.println("use: " + player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808).result());
            case "attack" -> {
                class_1309 target = null;
                for (class_1297 entity : world.method_27909()) {
                    if (entity instanceof class_1309 living && entity != player && (target == null
                            || player.method_5649(living.x, living.y, living.z) < player.method_5649(target.x, target.y, target.z))) target = living;
                }
                if (target == null) throw new IllegalStateException("nothing to hit");
                player.attack(target);
                System.out.println("hit " + target);
            }
            case "tick" -> {
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) world.tick();
                System.out.println("time " + world.method_8510());
            }
            case "entities" -> world.method_27909().forEach(System.out::println);
            case "player" -> {
                System.out.println(player);
                System.out.println("main hand " + player.method_6047() + ", off hand " + player.method_6079());
                for (int slot = 0; slot < inventory.main.length; slot++) {
                    if (!inventory.main[slot].isEmpty()) System.out.println("slot " + slot + ": " + inventory.main[slot]);
                }
                player.effects.values().forEach(effect -> System.out.println("effect " + effect));
                player.method_7357().ticksLeft.forEach((item, ticks) -> System.out.println("cooldown " + item + ", " + ticks + " ticks left"));
            }
            case "tab" -> {
                for (Map.Entry<class_2960, class_1761> tab : class_7923.field_44687.values.entrySet()) {
                    class_2561 title = tab.getValue().displayName();
                    String name = title.translatable() ? translate(tab.getKey().namespace(), title.string()) : title.string();
                    System.out.println("tab " + tab.getKey() + " \"" + name + "\", icon " + tab.getValue().icon());
                    for (class_1792 item : tab.getValue().entries()) {
                        class_2960 id = class_7923.field_41178.getId(item);
                        String key = (item instanceof class_1747 ? "block." : "item.") + id.namespace() + "." + id.path();
                        System.out.println("  " + id + " \"" + translate(id.namespace(), key) + "\"");
                    }
                }
            }
            default -> {
                System.out.println("unknown command: " + a[0]);
                return;
            }
        }
        if (SETTINGS.contains(a[0])) System.out.println("ok: " + String.join(" ", a));
    }

    static int i(String number) {
        return Integer.parseInt(number);
    }

    static boolean on(String word) {
        if (!word.equals("on") && !word.equals("off")) throw new IllegalArgumentException("expected on or off: " + word);
        return word.equals("on");
    }

    static void spawn(class_3218 world, class_1297 entity) {
        world.method_8649(entity);
        System.out.println("spawned " + entity);
    }

    static class_1799 stack(String[] a, int at) {
        return new class_1799(lookup(class_7923.field_41178, a[at]), a.length > at + 1 ? i(a[at + 1]) : 1);
    }

    static <T> T lookup(class_2378<T> registry, String id) {
        String[] parts = id.split(":", 2);
        T value = registry.values.get(parts.length == 2 ? new class_2960(parts[0], parts[1]) : new class_2960("minecraft", id));
        if (value == null) throw new IllegalArgumentException("unknown id " + id);
        return value;
    }

    /** A name from assets/NAMESPACE/lang/en_us.json on the class path; the key itself where none is given. */
    public static String translate(String namespace, String key) throws IOException {
        // Each namespace is looked up only in its own lang file, unlike Minecraft, which merges
        // the lang files of every namespace into one table for all keys.
        if (!LANGS.containsKey(namespace)) {
            InputStream lang = Launcher.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            LANGS.put(namespace, lang == null ? new JsonObject() : read(lang));
        }
        JsonElement name = LANGS.get(namespace).get(key);
        return name == null ? key : name.getAsString();
    }

    static JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
