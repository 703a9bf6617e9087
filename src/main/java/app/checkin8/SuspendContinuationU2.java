/*
 * Lets s re-enter CheckInFlowEmitter.emit: the argument goes to result first, then label is
 * flagged, then emit runs with this object.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationU2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationU2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit is set, which makes label negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
