/*
 * Continuation for a suspending call into ActionStateFlowMapper.emit: invokeSuspend stores the
 * resumed value in mapper, sets the top bit of label and calls emit again with null and this
 * continuation.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.checkin8.ActionStateFlowMapper;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public Object mapper;
    public final ActionStateFlowMapper flowMapper;

    public SuspendCallContinuation(ActionStateFlowMapper actionStateFlowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = actionStateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mapper = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; for example 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
