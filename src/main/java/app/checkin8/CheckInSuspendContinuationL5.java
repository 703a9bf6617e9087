package app.checkin8;

public final class CheckInSuspendContinuationL5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationL5(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        // The resumed value is stored first, so it is already in result when emit is called again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
