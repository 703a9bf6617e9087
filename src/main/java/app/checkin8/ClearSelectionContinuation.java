/*
 * Keeps the suspended state of a CheckInFlowEmitter.emit call. invokeSuspend stores the resume
 * value in result and calls emit again with this same object.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class ClearSelectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CheckInFlowEmitter emitter;
    public Object result;
    public int label;


    public ClearSelectionContinuation(CheckInFlowEmitter checkinFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = checkinFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh start,
        // which emit reads.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
