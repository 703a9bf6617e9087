/*
 * A continuation frame for SalonSyncer.sync. When resumed, s stores the value in result, sets
 * label's sign bit and calls sync again with a null argument and this frame.
 */
package app.profile;

import app.salon.sync.SalonSyncer;

public final class SourceContinuation extends Ec.c_2 {
    public final SalonSyncer source;
    public int label;
    public Object result;

    public SourceContinuation(SalonSyncer salonSyncer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = salonSyncer;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE, which is -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.source.sync(null, this);
    }
}
