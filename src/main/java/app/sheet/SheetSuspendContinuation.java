/*
 * Resume point for A_2.a: s stores the result, sets the top bit of label, and calls a again with a
 * null value and this continuation.
 */
package app.sheet;

import Zc.A_2;

public final class SheetSuspendContinuation extends Ec.c_2 {
    public Object result;
    public int label;
    public final A_2 this$0;

    public SheetSuspendContinuation(A_2 mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object s(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
