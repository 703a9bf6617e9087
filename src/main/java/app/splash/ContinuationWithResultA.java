/*
 * A continuation for CheckInFlowEmitter.emit that stores the value it is resumed with and calls
 * emit again with null and itself.
 */
package app.splash;

import app.checkin7.CheckInFlowEmitter;

public final class ContinuationWithResultA extends Ec.c_2 {
    public final CheckInFlowEmitter this$0;
    public Object result;
    public int label;

    public ContinuationWithResultA(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets only the top bit and leaves the lower bits of label intact; for example, a label of
        // 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
