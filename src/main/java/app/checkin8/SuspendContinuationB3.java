/*
 * Saves each value s receives into result before handing itself back to CheckInFlowEmitter.emit,
 * and s passes on the value that emit returns.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationB3 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationB3(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Repeating this OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
