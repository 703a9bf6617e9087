/*
 * Carries a resumed value back into CheckInFlowEmitter.emit: result takes the value, label gets
 * its top bit, and emit is called.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationS2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationS2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 0 turns into Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
