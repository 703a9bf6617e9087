/*
 * Passes the initial state, collector owner and saved-state handle unchanged to ActorViewModel and
 * adds no behaviour.
 */
package app.signin2;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class SalonSortViewModel extends ActorViewModel {
   public SalonSortViewModel(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
      super(initialState, owner, handle);
   }
}
