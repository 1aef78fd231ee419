// Stand-in for Spell Engine's SpellCast: the cast's action and the outcome of an attempt.
package net.spell_engine.internals.casting;

import net.minecraft.class_1792;

public class SpellCast {
    public enum Action { CHANNEL, RELEASE }

    /** Success, or failure with the item that is missing (null: no such spell). */
    public record Attempt(boolean isSuccess, class_1792 missingItem) {
        public static Attempt success() {
            return new Attempt(true, null);
        }

        public static Attempt failMissingItem(class_1792 item) {
            return new Attempt(false, item);
        }
    }
}
