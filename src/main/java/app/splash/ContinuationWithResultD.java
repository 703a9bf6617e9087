/*
 * A continuation for CheckInFlowEmitter.emit that keeps the resumed value in result and re-invokes
 * emit with null and itself.
 */
package app.splash;

import app.checkin7.CheckInFlowEmitter;

public final class ContinuationWithResultD extends Ec.c_2 {
    public final CheckInFlowEmitter this$0;
    public Object result;
    public int label;

    public ContinuationWithResultD(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the rest untouched; for example, a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
