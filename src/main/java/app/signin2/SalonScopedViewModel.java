/*
 * Forwards its three constructor arguments unchanged to ActorViewModel and defines nothing else of
 * its own.
 */
package app.signin2;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class SalonScopedViewModel extends ActorViewModel {
   public SalonScopedViewModel(Object initialState, StateCollectorOwner owner, androidx.lifecycle.SavedStateHandle handle) {
      super(initialState, owner, handle);
   }
}
