package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

/**
 * s puts its argument in result, sets the top bit of label, and returns emit(null, this) from the
 * CheckInFlowEmitter passed at construction.
 */
public final class SuspendContinuationZ2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationZ2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 3 becomes -2147483645 here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
