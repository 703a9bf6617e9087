/*
 * Holds the paused state of StylewareRepository.fetchWaitTimes; invokeSuspend saves the outcome in
 * result, sets the sign bit of label to flag a resume, and re-enters fetchWaitTimes with a null
 * first argument and this object.
 */
package app.checkin4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {
    public final StylewareRepository service;
    public int label;
    public StylewareRepository repository;
    public Object result;

    public DataContinuation(StylewareRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return service.fetchWaitTimes(null, this);
    }
}
