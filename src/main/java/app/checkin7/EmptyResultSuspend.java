/*
 * Suspend lambda that takes a Unit and always yields SheetState.INSTANCE. invoke copies itself
 * through q with the caller's continuation and runs s. It discards the result of s and returns
 * SheetState.INSTANCE directly. s hands its incoming result to yc.q_2.b and never suspends.
 */
package app.checkin7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin8.SheetState;

public final class EmptyResultSuspend extends Ec.j_2 implements Function2 {
    public EmptyResultSuspend(int sz, kotlin.coroutines.Continuation continuation) {
        super(sz, continuation);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Unit unit0 = (Unit)object0;
        ((EmptyResultSuspend)this.q(((kotlin.coroutines.Continuation)object1), unit0)).s(Unit.INSTANCE);
        return SheetState.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation0, Object object0) {
        // The Unit argument is not kept and arity 2 is fixed, so the copy carries only the new
        // continuation.
        return new EmptyResultSuspend(2, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        return SheetState.INSTANCE;
    }
}
