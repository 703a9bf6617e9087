package viewmodel

import androidx.lifecycle.SavedStateHandle
import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel
import kotlinx.coroutines.flow.Flow

/** The communication settings screen's view model: its store's events reach the fragment as [events]. */
class CommSettingsViewModel(
    initialState: Any?,
    actorFactory: StateCollectorOwner,
    handle: SavedStateHandle,
) : ActorViewModel(initialState, actorFactory, handle) {
    val events: Flow<Any?> get() = actionFlow
}
