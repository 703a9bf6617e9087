package app.checkin8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mirrors each WaitListState it is called with into the MutableStateFlow held in owner. Each
 * invoke call makes a new instance through q that carries the state, then runs s on it; s writes
 * the state to the flow and returns Unit.
 */
public final class CheckInStateCollectorL6 extends Ec.j_2 implements Function2 {
    public Object value;
    public final kotlinx.coroutines.flow.MutableStateFlow owner;

    public CheckInStateCollectorL6(kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        WaitListState waitListState = (WaitListState) obj;
        return ((CheckInStateCollectorL6) q((kotlin.coroutines.Continuation) continuation, waitListState)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        CheckInStateCollectorL6 checkInStateCollectorL6 = new CheckInStateCollectorL6(this.owner, continuation);
        checkInStateCollectorL6.value = obj;
        return checkInStateCollectorL6;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        // For calls that come through invoke this cast cannot fail, because invoke casts to
        // WaitListState before q stores the value.
        WaitListState state = (WaitListState) this.value;
        this.owner.setValue(state);
        return Unit.INSTANCE;
    }
}
