/*
 * Keeps the suspended state of a CheckInFlowEmitter.emit call. invokeSuspend stores the resume
 * value and re-enters emit, passing itself so the call can continue.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class RepositoryCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CheckInFlowEmitter repository;
    public Object result;
    public int label;


    public RepositoryCallContinuation(CheckInFlowEmitter checkinFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = checkinFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // The sign bit of label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
