package app.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel

/**
 * The view model of a screen that sends no actions of its own (the tab host, the sheet); its
 * store comes from [actorFactory].
 */
class NoActionsViewModel(
    initialState: Any?,
    actorFactory: StateCollectorOwner,
    handle: SavedStateHandle,
) : ActorViewModel(initialState, actorFactory, handle)

/**
 * A fragment's [NoActionsViewModel], kept in the fragment's view-model store; its store comes from
 * [actorFactory], read when the view model is first made.
 */
fun actorViewModel(fragment: Fragment, actorFactory: () -> StateCollectorOwner): Lazy<ActorViewModel> =
    fragment.viewModels<NoActionsViewModel> {
        viewModelFactory { initializer { NoActionsViewModel(null, actorFactory(), createSavedStateHandle()) } }
    }
