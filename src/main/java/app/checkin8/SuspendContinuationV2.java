/*
 * Resumes into HomeFlowCollector.a: s stores its argument in result and calls a with null and this
 * object.
 */
package app.checkin8;

public final class SuspendContinuationV2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final HomeFlowCollector owner;

    public SuspendContinuationV2(HomeFlowCollector homeFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = homeFlowCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
