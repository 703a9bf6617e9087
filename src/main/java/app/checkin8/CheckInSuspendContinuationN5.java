package app.checkin8;

public final class CheckInSuspendContinuationN5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationN5(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is called with null as its first argument; result and label carry this resumption's
        // state.
        return this.owner.emit(null, this);
    }
}
