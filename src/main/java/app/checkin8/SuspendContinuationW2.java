package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

/**
 * Stores what s is given in result and returns the value of the owning CheckInFlowEmitter's emit,
 * called with null and itself.
 */
public final class SuspendContinuationW2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationW2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
