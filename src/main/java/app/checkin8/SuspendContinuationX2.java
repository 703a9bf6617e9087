package app.checkin8;

import app.checkin7.CheckInFlowEmitter;

/**
 * Continuation bound to a CheckInFlowEmitter. s saves its argument, flags label, and hands control
 * straight back to emit.
 */
public final class SuspendContinuationX2 extends Ec.c_2 {
    public Object result;
    public int label;
    public final CheckInFlowEmitter owner;

    public SuspendContinuationX2(CheckInFlowEmitter checkInFlowEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = checkInFlowEmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Bit 31 is set and the other bits are kept: label 2 gives -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
