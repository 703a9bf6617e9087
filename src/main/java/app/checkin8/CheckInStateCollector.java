/*
 * Pushes each FeedbackFormState it receives into the MutableStateFlow given at construction.
 * invoke asks q for a new instance that holds the argument and runs s on it with Unit straight
 * away. s casts the stored value back and sets it on the flow.
 */
package app.checkin8;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckInStateCollector extends Ec.j_2 implements Function2 {
    /**
     * Assigned by q on the copy it returns, then read by s on that same copy.
     */
    public Object value;
    public final kotlinx.coroutines.flow.MutableStateFlow owner;

    public CheckInStateCollector(kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = mutableStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FeedbackFormState feedbackFormState = (FeedbackFormState) obj;
        return ((CheckInStateCollector) q((kotlin.coroutines.Continuation) continuation, feedbackFormState)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation q(kotlin.coroutines.Continuation continuation, Object obj) {
        CheckInStateCollector checkInStateCollector = new CheckInStateCollector(this.owner, continuation);
        checkInStateCollector.value = obj;
        return checkInStateCollector;
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        FeedbackFormState state = (FeedbackFormState) this.value;
        this.owner.setValue(state);
        return Unit.INSTANCE;
    }
}
