// Stand-in for Minecraft's StatusEffectInstance: an effect, its ticks left and its amplifier.
package net.minecraft;

public class class_1293 {
    public final class_1291 effect;
    public int duration;
    public final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }

    /**
     * Ambient, particle and icon flags are dropped, unlike Minecraft, which keeps them.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    @Override
    public String toString() {
        return effect + " level " + (amplifier + 1) + ", " + duration + " ticks left";
    }
}
