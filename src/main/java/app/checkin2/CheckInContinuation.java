/*
 * On resume, invokeSuspend stores the delivered value in result, sets the sign bit of mask and
 * calls subscribeToSalon again on the owning view model, passing this object as the continuation.
 */
package app.checkin2;

import app.checkin5.CheckInResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CheckInViewModel.subscribeToSalon.
public final class CheckInContinuation extends ContinuationImpl {

    public CheckInResult checkInResult;
    public Object result;
    public int mask;
    public final CheckInViewModel owner;

    public CheckInContinuation(CheckInViewModel checkInViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkInViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // Every resumption passes null, null, null and false for the leading parameters; only this
        // object and its fields differ between calls.
        return this.owner.subscribeToSalon(null, null, null, false, this);
    }
}
