/*
 * Resumption holder bound to one ActionStateFlowMapper. s writes the incoming value to result
 * before calling emit with null and itself.
 */
package app.checkin8;

public final class CheckInSuspendContinuationO6 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationO6(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // label 3 turns into -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
