/*
 * Resume point for v_2.a: s stores the result, sets the top bit of label, and calls a again with a
 * null value and this continuation.
 */
package app.sheet;

import Zc.v_2;

public final class SheetFlowContinuation extends Ec.c_2 {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final v_2 this$0;

    public SheetFlowContinuation(v_2 transformCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = transformCollector;
    }

    @Override
    public final Object s(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
