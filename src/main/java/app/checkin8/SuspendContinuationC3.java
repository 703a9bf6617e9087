/*
 * Bound to one CheckInFlowEmitter. s records its argument in result and returns whatever a fresh
 * emit(null, this) call returns.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationC3 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationC3(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only bit 31 is added; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
