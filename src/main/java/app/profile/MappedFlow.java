/*
 * Wraps one upstream flow and collects it through a collector chosen by kind, handing that
 * collector the downstream one. Kinds 0, 1 and 2 use AccountFlowCollector with 8, 9 and 23
 * respectively. Any other kind uses CheckInFlowEmitter with 15. Suspension and completion are
 * reported back the same way in every branch.
 */
package app.profile;

import kotlinx.coroutines.flow.Flow;

import account.ui.fragment.AccountFlowCollector;
import app.checkin7.CheckInFlowEmitter;

import kotlin.Unit;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final Flow holder;
    public final int kind;

    public MappedFlow(Flow holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Collects the upstream flow through a collector chosen by kind.
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        // Negative kinds and kinds above 2 both reach the default branch, e.g. kind 5 collects
        // through CheckInFlowEmitter(downstream, 15).
        switch (this.kind) {
            case 0:
                Object objCollect = this.holder.collect(new AccountFlowCollector(downstream, 8), continuation);
                // If the upstream collect suspends, the marker is passed up so this call suspends
                // too. Otherwise collection has ended and Unit is returned.
                return objCollect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.holder.collect(new AccountFlowCollector(downstream, 9), continuation);
                return objCollect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.holder.collect(new AccountFlowCollector(downstream, 23), continuation);
                return objCollect3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            default:
                Object objCollect4 = this.holder.collect(new CheckInFlowEmitter(downstream, 15), continuation);
                return objCollect4 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
        }
    }
}
