/*
 * A view model that passes its initial state, owner and saved-state handle to ActorViewModel and
 * adds no behavior of its own.
 */
package app.splash;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class OnboardingRouteState extends ActorViewModel {
    public OnboardingRouteState(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
        super(initialState, owner, handle);
    }
}
