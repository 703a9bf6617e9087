package app.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that ignores its Unit argument and finishes on the first resume with the DayRow
 * given at construction.
 */
public final class ScheduleRowsSuspend extends Ec.j_2 implements Function2 {
    public final app.items.DayRow result;

    public ScheduleRowsSuspend(app.items.DayRow result, Cc.a_2 $completion) {
        super(2, $completion);
        this.result = result;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        Unit unit = (Unit) p1;
        return ((ScheduleRowsSuspend) q((Cc.a_2) p2, unit)).s(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final Cc.a_2 q(Cc.a_2 $completion, java.lang.Object value) {
        // Builds a fresh instance carrying the same result; the value argument is ignored.
        return new ScheduleRowsSuspend(result, $completion);
    }

    @java.lang.Override()
    public final java.lang.Object s(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        Dc.a_2 suspended = Dc.a_2.COROUTINE_SUSPENDED;
        yc.q_2.b($result);
        // Never returns the suspension marker, so callers always get the row at once.
        return result;
    }
}
