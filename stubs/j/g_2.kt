// Stand-in for the minified AppCompatActivity: a subtype of androidx.appcompat.app.AppCompatActivity with its minified members.
package j

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry

abstract class g_2 : AppCompatActivity() {
    /** addOnContextAvailableListener */
    fun o(listener: f.a_2) = addOnContextAvailableListener(listener)

    /** getDefaultViewModelProviderFactory, overridable under its minified name. */
    open fun h(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = h()

    /** getDefaultViewModelCreationExtras */
    fun i(): CreationExtras = defaultViewModelCreationExtras

    /** getViewModelStore */
    fun j(): ViewModelStore = viewModelStore

    /** getDelegate */
    fun u(): AppCompatDelegate = delegate

    /** The saved-state registry controller; its d is the registry. */
    val d: Registry get() = Registry(savedStateRegistry)

    class Registry(@JvmField val d: SavedStateRegistry)
}
