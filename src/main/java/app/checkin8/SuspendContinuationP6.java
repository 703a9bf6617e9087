/*
 * Bound to a Zc.A_2 owner. Each s call overwrites result, flags label, then calls owner.a(null,
 * this).
 */
package app.checkin8;

public final class SuspendContinuationP6 extends Ec.c_2 {
    public Object result;
    public int label;
    public final Zc.A_2 owner;

    public SuspendContinuationP6(Zc.A_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
