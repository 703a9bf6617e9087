/*
 * Keeps a suspended submitCheckIn call: fields for the view model, the salon, an IP address string
 * and a walk-in flag sit beside result and mask, and on resume submitCheckIn is called again with
 * this object.
 */
package app.checkin2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.obrolio.android.core.model.webservices.result.Salon;

// Suspension state for CheckInViewModel.submitCheckIn.
public final class SalonLoadContinuation extends ContinuationImpl {

    public CheckInViewModel viewModel;
    public Salon salon;
    public String ipAddress;
    public boolean isWalkIn;
    public Object result;
    public int mask;
    public final CheckInViewModel owner;

    public SalonLoadContinuation(CheckInViewModel checkInViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkInViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // On resume the leading arguments are always null, null, null, 0 and false; the fields of
        // this object are what differ.
        return this.owner.submitCheckIn(null, null, null, 0, false, this);
    }
}
