/*
 * Holds the paused state of StylewareRepository.checkIn, with a Salon slot; invokeSuspend saves
 * the outcome, sets the sign bit of label to flag a resume, and re-enters checkIn with null and
 * zero arguments and this object.
 */
package app.checkin4;

import com.obrolio.android.core.model.webservices.result.Salon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SalonContinuation extends ContinuationImpl {
    public final StylewareRepository service;
    public int label;
    public StylewareRepository repository;
    public Salon salon;
    public Object result;

    public SalonContinuation(StylewareRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return service.checkIn(null, null, null, 0, this);
    }
}
