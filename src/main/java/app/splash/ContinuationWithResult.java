/*
 * A continuation for CheckInFlowEmitter.emit. It keeps the value it is resumed with in result and
 * calls emit again with null and itself, so that emit can read result and label from it.
 */
package app.splash;

import app.checkin7.CheckInFlowEmitter;

public final class ContinuationWithResult extends Ec.c_2 {
    public final CheckInFlowEmitter this$0;
    public Object result;
    public int label;

    public ContinuationWithResult(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
