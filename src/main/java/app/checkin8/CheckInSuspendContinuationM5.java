/*
 * Continuation object for ActionStateFlowMapper.emit. Each s call saves its argument, flags label,
 * and hands itself back to emit.
 */
package app.checkin8;

public final class CheckInSuspendContinuationM5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationM5(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Repeating this OR leaves a label that is already flagged unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
