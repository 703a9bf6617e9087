package app.signin2;

import app.store.StateCollectorOwner;
import app.viewmodel.ActorViewModel;

public final class ProfileSubscription extends ActorViewModel {
   /**
    * Passes the actor, state holder and owner straight to ActorViewModel and adds nothing of its
    * own.
    */
   public ProfileSubscription(Object actor, StateCollectorOwner stateHolder, androidx.lifecycle.SavedStateHandle owner) {
      super(actor, stateHolder, owner);
   }
}
