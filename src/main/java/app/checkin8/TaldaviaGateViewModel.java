package app.checkin8;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

/**
 * The sweepstakes gate's view model: an ActorViewModel around the gate's store (ValueHolder kind
 * 15), which publishes whether the user has opted in.
 */
public final class TaldaviaGateViewModel extends ActorViewModel {
    public TaldaviaGateViewModel(Object state, StateCollectorOwner stateCollectorOwner, androidx.lifecycle.SavedStateHandle handle) {
        super(state, stateCollectorOwner, handle);
    }
}
