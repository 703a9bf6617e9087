package app.inapp

import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel

/**
 * What an ActorViewModel's actor needs to start its store: the view model and the factory of the
 * store. ActorScopeLauncher runs the actor with it.
 */
class InAppMessageListener(
    val actorFactory: StateCollectorOwner,
    val owner: ActorViewModel,
) {
    val actorViewModel: ActorViewModel get() = owner

    val stateCollectorOwner: StateCollectorOwner get() = actorFactory
}
