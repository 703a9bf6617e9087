package app.salon.search

import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel

/**
 * The sort sheet's view model: runs the store its ViewModelFactory builds (SearchSortViewModel),
 * starting from the given sort flags.
 */
class SetModeAction(
    initialState: Any?,
    owner: StateCollectorOwner,
    handle: androidx.lifecycle.Y_2,
) : ActorViewModel(initialState, owner, handle)
