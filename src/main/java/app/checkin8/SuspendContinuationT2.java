/*
 * Owned by one CheckInFlowEmitter. s stores the given object in result and calls emit again with a
 * null first argument.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationT2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationT2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // A label of 3 reads -2147483645 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
