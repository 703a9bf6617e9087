/*
 * A view model that only forwards its initial state, state collector owner and saved-state handle
 * to ActorViewModel.
 */
package app.splash;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class PrimaryRouteState extends ActorViewModel {
    public PrimaryRouteState(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
        super(initialState, owner, handle);
    }
}
