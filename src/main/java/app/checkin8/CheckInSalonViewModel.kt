package app.checkin8

import androidx.lifecycle.SavedStateHandle
import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel

/**
 * The view model of the guests sheet: it runs the actor that the factory builds.
 */
class CheckInSalonViewModel(
    initialState: Any?,
    actorFactory: StateCollectorOwner,
    handle: SavedStateHandle,
) : ActorViewModel(initialState, actorFactory, handle)
