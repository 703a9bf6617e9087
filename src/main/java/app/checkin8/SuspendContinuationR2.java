/*
 * Each s call overwrites result with its argument and then returns emit(null, this) from the
 * CheckInFlowEmitter in owner.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationR2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationR2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // This is an OR, not an assignment, so the earlier low bits of label survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
