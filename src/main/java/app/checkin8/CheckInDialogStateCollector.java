/*
 * Copies each GuestsSelectionState it is invoked with into the MutableStateFlow passed at
 * construction. invoke makes a fresh instance through q that holds the value, then calls s on that
 * instance, and s writes the value as the flow's state and returns Unit.
 */
package app.checkin8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckInDialogStateCollector extends Ec.j_2 implements Function2 {
    /**
     * Assigned only by q on the copy it returns; s reads it back and casts it to
     * GuestsSelectionState.
     */
    public Object value;
    public final kotlinx.coroutines.flow.MutableStateFlow owner;

    public CheckInDialogStateCollector(kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        GuestsSelectionState guestsSelectionState = (GuestsSelectionState) obj;
        // The work runs on a new instance, so the value field of this instance is left unchanged.
        return ((CheckInDialogStateCollector) q((kotlin.coroutines.Continuation) continuation, guestsSelectionState)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        CheckInDialogStateCollector checkInDialogStateCollector = new CheckInDialogStateCollector(this.owner, continuation);
        checkInDialogStateCollector.value = obj;
        return checkInDialogStateCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        GuestsSelectionState guestsSelectionState = (GuestsSelectionState) this.value;
        this.owner.setValue(guestsSelectionState);
        return Unit.INSTANCE;
    }
}
