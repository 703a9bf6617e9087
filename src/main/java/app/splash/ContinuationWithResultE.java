/*
 * Stores the value it is resumed with in result, sets the top bit of label, and calls a on the
 * held Zc.A_2 with null and itself.
 */
package app.splash;

public final class ContinuationWithResultE extends Ec.c_2 {
    public final Zc.A_2 this$0;
    public Object result;
    public int label;

    public ContinuationWithResultE(Zc.A_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; the call gets its data from this object's result and label
        // instead.
        return this.this$0.a(null, this);
    }
}
