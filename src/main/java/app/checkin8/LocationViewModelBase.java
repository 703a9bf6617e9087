/*
 * Adds no behavior: it passes the initial state, collector owner and saved-state handle unchanged
 * to ActorViewModel.
 */
package app.checkin8;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class LocationViewModelBase extends ActorViewModel {
    public LocationViewModelBase(Object state, StateCollectorOwner stateCollectorOwner, androidx.lifecycle.SavedStateHandle handle) {
        super(state, stateCollectorOwner, handle);
    }
}
