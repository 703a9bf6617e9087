/*
 * View model built on ActorViewModel that passes its actor, state collector owner and saved state
 * handle straight to the parent.
 */
package app.signin2;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class SalonListSubscription extends ActorViewModel {
   public SalonListSubscription(Object actor, StateCollectorOwner stateHolder, androidx.lifecycle.SavedStateHandle owner) {
      super(actor, stateHolder, owner);
   }
}
