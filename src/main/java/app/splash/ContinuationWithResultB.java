/*
 * A continuation for CheckInFlowEmitter.emit that saves the resumed value in result and re-enters
 * emit, passing null and itself.
 */
package app.splash;

import app.checkin7.CheckInFlowEmitter;

public final class ContinuationWithResultB extends Ec.c_2 {
    public final CheckInFlowEmitter this$0;
    public Object result;
    public int label;

    public ContinuationWithResultB(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 alone, so a label of 2 becomes -2147483646 and the
        // low bits stay readable.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
