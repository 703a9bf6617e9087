/*
 * Suspend lambda that ignores its Unit input and produces an OnGuestNumberClickedAction for
 * GuestNumber.TWO each time it runs. invoke makes a copy through q bound to the caller's
 * continuation and returns whatever s returns. s never suspends, so the action comes back
 * directly.
 */
package app.checkin7;

import com.obrolio.android.core.model.home.GuestNumber;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.checkin8.OnGuestNumberClickedAction;

public final class GuestNumberTwoSuspend extends Ec.j_2 implements Function2 {
    public GuestNumberTwoSuspend(int sz, kotlin.coroutines.Continuation continuation) {
        super(sz, continuation);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Unit unit0 = (Unit)object0;
        return ((GuestNumberTwoSuspend)this.q(((kotlin.coroutines.Continuation)object1), unit0)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation0, Object object0) {
        return new GuestNumberTwoSuspend(2, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        yc.q_2.b(object0);
        // A new action object is created on every call rather than a shared instance being reused.
        return new OnGuestNumberClickedAction(GuestNumber.TWO);
    }
}
