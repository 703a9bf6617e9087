package app.di;

import continuation.Continuation;
import suspend.ContinuationBase;
import app.checkin8.ActionStateFlowMapper;

public final class SuspendCallContinuation extends ContinuationBase {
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
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.map(null, this);
    }
}
