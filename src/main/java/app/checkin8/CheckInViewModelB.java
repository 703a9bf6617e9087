/*
 * Adds no members to ActorViewModel; the three constructor arguments go straight to the superclass
 * constructor in the same order.
 */
package app.checkin8;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class CheckInViewModelB extends ActorViewModel {
    public CheckInViewModelB(Object obj, StateCollectorOwner stateCollectorOwner, androidx.lifecycle.SavedStateHandle handle) {
        super(obj, stateCollectorOwner, handle);
    }
}
