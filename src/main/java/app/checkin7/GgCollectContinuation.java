/*
 * Holds the suspended state of owner.a. On resume, s saves the value in result, sets the top bit
 * of label while keeping its lower bits, and calls owner.a again with this continuation.
 */
package app.checkin7;

public final class GgCollectContinuation extends Ec.c_2 {
    public Object result;
    public int label;
    public final Zc.x_2 owner;

    public GgCollectContinuation(Zc.x_2 owner0, kotlin.coroutines.Continuation continuation0) {
        super(continuation0);
        this.owner = owner0;
    }

    @Override
    public final Object s(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.owner.a(null, this);
    }
}
