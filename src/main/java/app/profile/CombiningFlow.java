/*
 * A flow that, when collected, passes its source flows to ad.b_2.a together with a
 * CombineTransform and an ArrayFactory built with the same kind. Each kind therefore pairs its
 * transform with the matching element array: WorkConstraint for 0, UrgentInfo for 1 and Result
 * otherwise. The continuation and the downstream collector are passed through unchanged.
 */
package app.profile;

import kotlin.Unit;

public final class CombiningFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow[] flows;
    public final int kind;

    public CombiningFlow(kotlinx.coroutines.flow.Flow[] flowArr, int kind) {
        this.kind = kind;
        this.flows = flowArr;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Any kind outside 0 and 1 uses 2 for both the transform and the array factory, so the two
        // never disagree, e.g. kind 7 behaves exactly like kind 2.
        switch (this.kind) {
            case 0:
                {
                    Object result = ad.b_2.a(continuation, new CombineTransform(3, null, 0), collector, new ArrayFactory(this.flows, 0), this.flows);
                    // The suspension marker is returned as-is so the caller suspends. Any other
                    // result means collection has finished and is reported as Unit.
                    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    Object result = ad.b_2.a(continuation, new CombineTransform(3, null, 1), collector, new ArrayFactory(this.flows, 1), this.flows);
                    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = ad.b_2.a(continuation, new CombineTransform(3, null, 2), collector, new ArrayFactory(this.flows, 2), this.flows);
                    return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
