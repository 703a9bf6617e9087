package app.checkin7;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Flow of the metadata screen's actions: collects the wrapped flow and hands each value on as an
 * action, caseIndex 13 the account's profile results, 14 (any other) the notification channel id.
 */
public final class MainActionFlow implements Flow {

    public final int caseIndex;
    /**
     * Upstream flow; it is collected anew on every collect call.
     */
    public final Flow delegate;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (caseIndex) {
            case 13:
                CheckInFlowEmitter flowEmitter3 = new CheckInFlowEmitter(collector, 9);
                Object result13 = delegate.collect(flowEmitter3, continuation);
                return result13 == CoroutineSingletons.COROUTINE_SUSPENDED ? result13 : Unit.INSTANCE;
            default:
                CheckInFlowEmitter flowEmitter4 = new CheckInFlowEmitter(collector, 10);
                Object result14 = delegate.collect(flowEmitter4, continuation);
                return result14 == CoroutineSingletons.COROUTINE_SUSPENDED ? result14 : Unit.INSTANCE;
        }
    }

    public MainActionFlow(Flow flow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = flow;
    }

}
