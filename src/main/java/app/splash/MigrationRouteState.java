/*
 * A view model that only passes its initial state, owner and saved-state handle on to
 * ActorViewModel and adds nothing of its own.
 */
package app.splash;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class MigrationRouteState extends ActorViewModel {
    public MigrationRouteState(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
        super(initialState, owner, handle);
    }
}
