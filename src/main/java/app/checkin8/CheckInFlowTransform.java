/*
 * Wraps an upstream Flow so that collecting it sends every upstream value through a
 * HomeFlowCollector bound to the downstream collector and a HomeViewModel. The index only chooses
 * which variant number that HomeFlowCollector is given. collect hands the work to the upstream
 * collect and returns when that call finishes or suspends.
 */
package app.checkin8;

import kotlin.Unit;

public final class CheckInFlowTransform implements kotlinx.coroutines.flow.Flow {
    /**
     * Picks the HomeFlowCollector variant: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 4, 4 gives 5,
     * and any other value, negatives included, gives 6. No index gives 1.
     */
    public final int index;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final HomeViewModel transform;

    public CheckInFlowTransform(kotlinx.coroutines.flow.Flow flow, HomeViewModel viewModel, int index) {
        this.index = index;
        this.upstream = flow;
        this.transform = viewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0: {
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 0);
                Object collect = this.upstream.collect(collector, continuation);
                // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends too; any
                // other result is replaced by Unit, so the upstream's own return value never
                // reaches the caller.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 1: {
                // Note the offset: index 1 gives variant 2, so the variant is neither the index
                // nor index plus one throughout.
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 2);
                Object collect = this.upstream.collect(collector, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 2: {
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 3);
                Object collect = this.upstream.collect(collector, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 3: {
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 4);
                Object collect = this.upstream.collect(collector, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            case 4: {
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 5);
                Object collect = this.upstream.collect(collector, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                HomeFlowCollector collector = new HomeFlowCollector(flowCollector, this.transform, 6);
                Object collect = this.upstream.collect(collector, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
