/*
 * Keeps the value s is resumed with, plus label, for the CheckInFlowEmitter it was created for,
 * then calls that emitter's emit again.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationB1 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationB1(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // After this OR, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
