package destination

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.store.StateCollectorOwner
import app.ui.base.NoActionsViewModel
import transformer.CheckInTransformer

/**
 * The view-model factory a screen's view-model producer hands the view-model store: it makes the
 * screen's view model, with its saved state, running the store that [factory] gives (a fragment's
 * injected [CheckInTransformer], or a store factory itself).
 */
class ScreenDestination(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val factory: Any,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val store = (factory as? CheckInTransformer)?.store ?: factory as StateCollectorOwner
        return NoActionsViewModel(null, store, handle) as T
    }
}
