/*
 * Re-enters ActionStateFlowMapper.emit with itself as the continuation and null as the value,
 * after keeping what s received in result.
 */
package app.checkin8;

public final class CheckInSuspendContinuationK5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationK5(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sets only the top bit: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
