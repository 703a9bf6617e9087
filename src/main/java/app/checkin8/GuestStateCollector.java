/*
 * Writes each CheckInProgressState2 it is invoked with into the state flow of the
 * CheckInViewModel2 it was built for. invoke goes through q, which makes a new collector bound to
 * the same view model and holding the argument. It then runs s on that copy, which does the write.
 */
package app.checkin8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestStateCollector extends Ec.j_2 implements Function2 {
    public Object value;
    public final CheckInViewModel2 owner;

    public GuestStateCollector(CheckInViewModel2 checkInViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = checkInViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CheckInProgressState2 checkInProgressState2 = (CheckInProgressState2) obj;
        return ((GuestStateCollector) q((kotlin.coroutines.Continuation) continuation, checkInProgressState2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy shares owner, so every copy writes to the state of the same view model.
        GuestStateCollector guestStateCollector = new GuestStateCollector(this.owner, continuation);
        guestStateCollector.value = obj;
        return guestStateCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        CheckInProgressState2 it = (CheckInProgressState2) this.value;
        kotlin.reflect.KProperty[] properties = CheckInViewModel2.delegates;
        this.owner.state.setValue(it);
        return Unit.INSTANCE;
    }
}
