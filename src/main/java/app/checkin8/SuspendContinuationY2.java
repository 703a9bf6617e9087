package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

/**
 * Holds result and label for one CheckInFlowEmitter. Every s call refreshes result and passes this
 * object to emit alongside null.
 */
public final class SuspendContinuationY2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationY2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing again leaves the label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
