/*
 * Holds the suspended state of a MappingCollector.emit call. On resume it stores the value in
 * result and calls emit again with this same object.
 */
package app.checkin8;

import app.home.state.MappingCollector;

public final class ServiceCallContinuation extends continuations.Continuation {
    public final MappingCollector collector;
    public Object result;
    public int label;


    public ServiceCallContinuation(MappingCollector homeSalonsCollector, coroutines.Continuation continuation) {
        super(continuation);
        this.collector = homeSalonsCollector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // The sign bit of label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
