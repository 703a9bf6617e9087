/*
 * Holds the suspended state of a CheckInFlowEmitter.emit call. On resume it saves the value in
 * result and calls emit again with itself.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class ResetFormContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CheckInFlowEmitter emitter;
    public Object result;
    public int label;


    public ResetFormContinuation(CheckInFlowEmitter emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Setting the sign bit tells emit that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
