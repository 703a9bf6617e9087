/*
 * Carries result and label between calls into ActionStateFlowMapper.emit, which receives this
 * object back from s each time.
 */
package app.checkin8;

public final class CheckInSuspendContinuationO5 extends Ec.c_2 {
    public Object result;
    public int label;
    public final ActionStateFlowMapper owner;

    public CheckInSuspendContinuationO5(ActionStateFlowMapper actionStateFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = actionStateFlowMapper;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit is added and the low bits are kept: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
