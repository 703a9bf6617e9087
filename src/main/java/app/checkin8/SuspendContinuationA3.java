/*
 * Continuation for CheckInFlowEmitter.emit: s stores its argument in result and calls emit again
 * with null and this object.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationA3 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationA3(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Adds the sign bit: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
