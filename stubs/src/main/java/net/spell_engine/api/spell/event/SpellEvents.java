// Stand-in for Spell Engine's SpellEvents: the casting attempt (whose POST listener decides the attempt)
// and the cost being consumed.
package net.spell_engine.api.spell.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.casting.SpellCast;

public final class SpellEvents {
    public static final CastingAttempt CASTING_ATTEMPT = new CastingAttempt();
    public static final Event<CostConsume> COST_CONSUME = new Event<>();

    private SpellEvents() {}

    public static class Event<T> {
        public final List<T> listeners = new ArrayList<>();

        public void register(T listener) {
            listeners.add(listener);
        }
    }

    public static class CastingAttempt {
        public final Event<AttemptHandler> POST = new Event<>();

        public record Args(class_1657 caster, class_6880<Spell> spell) {
        }

        @FunctionalInterface
        public interface AttemptHandler {
            SpellCast.Attempt onAttempt(Args args);
        }
    }

    @FunctionalInterface
    public interface CostConsume {
        void onConsume(CostArgs args);
    }

    public record CostArgs(class_1657 caster, class_6880<Spell> spell, class_1799 itemStack) {
    }
}
