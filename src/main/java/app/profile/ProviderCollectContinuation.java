/*
 * A continuation frame for MappingCollector.emit. When resumed, s keeps the incoming value in
 * result, sets the sign bit of label and calls emit again with a null value and this frame.
 */
package app.profile;

import account.ui.fragment.MappingCollector;

public final class ProviderCollectContinuation extends Ec.c_2 {
    public final MappingCollector source;
    public int label;
    public Object result;

    public ProviderCollectContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, e.g. a
        // label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
