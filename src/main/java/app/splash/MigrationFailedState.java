/*
 * A view model that forwards its initial state, state collector owner and saved-state handle to
 * ActorViewModel and adds no behavior of its own.
 */
package app.splash;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class MigrationFailedState extends ActorViewModel {
    public MigrationFailedState(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
        super(initialState, owner, handle);
    }
}
