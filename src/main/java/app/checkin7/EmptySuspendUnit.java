package app.checkin7;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin8.TaldaviaGateResult;

/**
 * Suspend lambda that takes a Unit and always produces the TaldaviaGateResult singleton.
 */
public final class EmptySuspendUnit extends Ec.j_2 implements Function2 {
    public EmptySuspendUnit(int sz, kotlin.coroutines.Continuation continuation) {
        super(sz, continuation);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Unit unit0 = (Unit)object0;
        ((EmptySuspendUnit)this.q(((kotlin.coroutines.Continuation)object1), unit0)).s(Unit.INSTANCE);
        // Returns the same TaldaviaGateResult.INSTANCE that s yields, so the value s returns is
        // not needed here.
        return TaldaviaGateResult.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation0, Object object0) {
        return new EmptySuspendUnit(2, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        return TaldaviaGateResult.INSTANCE;
    }
}
