/*
 * Holds the suspended state of a CheckInViewModel2.emit call. On resume it records the value and
 * re-enters emit with itself.
 */
package app.checkin8;

public final class RefreshRecentContinuation extends continuations.Continuation {
    public final CheckInViewModel2 viewModel;
    public Object result;
    public int label;


    public RefreshRecentContinuation(CheckInViewModel2 checkinViewModel, coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = checkinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // The sign bit of label marks this call to emit as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.emit(null, this);
    }
}
