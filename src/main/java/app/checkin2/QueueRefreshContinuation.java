/*
 * Keeps a suspended refreshCheckIn call; on resume, invokeSuspend stores the delivered value, sets
 * the sign bit of mask and calls refreshCheckIn on the owner with this object.
 */
package app.checkin2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CheckInViewModel.refreshCheckIn.
public final class QueueRefreshContinuation extends ContinuationImpl {

    public CheckInViewModel label;
    public Object result;
    public int mask;
    public final CheckInViewModel owner;

    public QueueRefreshContinuation(CheckInViewModel checkInViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkInViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of mask.
        this.mask |= Integer.MIN_VALUE;
        return this.owner.refreshCheckIn(this);
    }
}
