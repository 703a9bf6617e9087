/*
 * ActorViewModel subclass that adds nothing. Its constructor passes the Object argument, the
 * StateCollectorOwner and the SavedStateHandle unchanged to the superclass.
 */
package app.checkin8;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class CheckInViewModelA extends ActorViewModel {
    public CheckInViewModelA(Object obj, StateCollectorOwner stateCollectorOwner, androidx.lifecycle.SavedStateHandle handle) {
        super(obj, stateCollectorOwner, handle);
    }
}
