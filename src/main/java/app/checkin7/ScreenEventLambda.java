/*
 * One-argument suspend lambda that returns the ScreenEvent it was built with. invoke makes a copy
 * through b bound to the given continuation and runs s. s hands its incoming result to yc.q_2.b
 * and returns event without suspending.
 */
package app.checkin7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.checkin8.ScreenEvent;

public final class ScreenEventLambda extends Ec.j_2 implements Function1 {
    public final ScreenEvent event;

    public ScreenEventLambda(ScreenEvent checkInScreenEvent0, kotlin.coroutines.Continuation continuation0) {
        super(1, continuation0);
        this.event = checkInScreenEvent0;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation continuation0) {
        // The copy keeps the same event, so every invocation yields the object that was passed to
        // the constructor.
        return new ScreenEventLambda(this.event, continuation0);
    }

    @Override
    public final Object invoke(Object object0) {
        return ((ScreenEventLambda)this.b(((kotlin.coroutines.Continuation)object0))).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        return this.event;
    }
}
