/*
 * Re-entry object for CheckInFlowEmitter.emit. result holds the last value given to s, and s flags
 * label before calling emit.
 */
package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

public final class SuspendContinuationD3 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationD3(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 3 becomes -2147483645; the low 31 bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
