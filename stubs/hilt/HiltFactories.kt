// Hilt stand-in: hilt.HiltFactories.createFactory gives the view-model factory of a store owner (its default factory, which Hilt's activities and fragments provide).
package hilt

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object HiltFactories {
    @JvmStatic
    fun createFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
}
