/*
 * Holds the suspended state of FlowWrapper.collect between resumptions; on resume it stores the
 * result and calls collect again with itself.
 */
package app.preferences2;

import continuations.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public FlowWrapper owner;
    public final FlowWrapper processor;
    public Object result;

    public ConfigContinuation(FlowWrapper flowWrapper, ContinuationImpl continuation) {
        super(continuation);
        this.processor = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells collect this is a resumption of this continuation, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.processor.collect(this);
    }
}
