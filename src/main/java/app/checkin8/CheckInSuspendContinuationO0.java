/*
 * s stores its argument in result, then calls owner.a with null and this object and returns
 * whatever that call returns.
 */
package app.checkin8;

public final class CheckInSuspendContinuationO0 extends Ec.c_2 {
    public Object result;
    public int label;
    public final Zc.A_2 owner;

    public CheckInSuspendContinuationO0(Zc.A_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
