// Lifecycle stand-in: viewmodelowners.StoreOwnerLocals.current is LocalViewModelStoreOwner.current.
package viewmodelowners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object StoreOwnerLocals {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun current(composer: Composer): ViewModelStoreOwner? {
        val block: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        return (block as (Composer, Int) -> ViewModelStoreOwner?)(composer, 1)
    }
}
