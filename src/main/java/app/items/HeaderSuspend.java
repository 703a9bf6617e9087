/*
 * Wraps a WeekRow as a two-argument function that returns it. invoke casts its arguments to Unit
 * and Continuation, q builds a new instance holding the same row and the given continuation, and s
 * returns that row.
 */
package app.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderSuspend extends Ec.j_2 implements Function2 {
    public final app.items.WeekRow result;

    public HeaderSuspend(app.items.WeekRow result, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.result = result;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        Unit unit = (Unit) p1;
        return ((HeaderSuspend) q((kotlin.coroutines.Continuation) p2, unit)).s(Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation $completion, java.lang.Object value) {
        // The value argument is ignored. Only the continuation changes between copies, and the row
        // is carried over as is.
        return new HeaderSuspend(result, $completion);
    }

    @java.lang.Override()
    public final java.lang.Object s(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b($result);
        return result;
    }
}
