// Stand-in for Minecraft's ItemGroup (a creative tab) and its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private class_2561 displayName;
    private Supplier<class_1799> icon;
    private class_7914 entryCollector;

    /**
     * Row and column are ignored in this stub, while Minecraft's ItemGroup.create keeps them to
     * place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 displayName() { return displayName; }
    public class_1799 icon() { return icon.get(); }

    public List<class_1792> entries() {
        List<class_1792> items = new ArrayList<>();
        entryCollector.accept(new class_8128(), items::add);
        return items;
    }

    public enum class_7915 { field_41049 }

    public static class class_7913 {
        private final class_1761 group = new class_1761();

        public class_7913 method_47321(class_2561 name) { group.displayName = name; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { group.icon = icon; return this; }
        public class_7913 method_47317(class_7914 collector) { group.entryCollector = collector; return this; }
        public class_1761 method_47324() { return group; }
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public static class class_8128 {
    }
}
