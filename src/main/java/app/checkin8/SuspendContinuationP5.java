/*
 * s keeps its argument in result, sets the top bit of label, and returns what owner.a gives for
 * null and this object.
 */
package app.checkin8;

public final class SuspendContinuationP5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final Zc.A_2 owner;

    public SuspendContinuationP5(Zc.A_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
