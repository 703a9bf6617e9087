/*
 * Holds the paused state of StylewareRepository.fetchCheckInStatus; on resumption invokeSuspend
 * records the outcome in result and calls fetchCheckInStatus again with this object.
 */
package app.checkin4;

import com.obrolio.android.core.model.checkinstatus.CheckInStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckInContinuation extends ContinuationImpl {
    public final StylewareRepository service;
    public CheckInStatus checkInStatus;
    public int label;
    public StylewareRepository repository;
    public Object result;

    public CheckInContinuation(StylewareRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so the re-entered function reuses this state object instead
        // of treating it as a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return service.fetchCheckInStatus(this);
    }
}
