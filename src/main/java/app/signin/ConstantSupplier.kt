package app.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.bridge.AssistedViewModelFactory
import app.salon.search.ViewModelFactory

/**
 * The view-model factory producer of a screen [owner]'s `by viewModels`: [value] is the screen's
 * injected factory, a view-model factory already or the assisted factory (AssistedViewModelFactory) that
 * builds the view model from its saved state. kind tells the screens apart: 11 the tab host,
 * 12 the modal sheet, whose stores a plain ViewModelFactory gives.
 */
class ConstantSupplier<T>(
    private val owner: Any,
    private val kind: Int,
    val value: T,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = value
        if (factory is ViewModelProvider.Factory) return factory
        val assisted = when (factory) {
            is AssistedViewModelFactory -> factory
            is ViewModelFactory -> when (kind) {
                11 -> AssistedViewModelFactory(factory, 0.toByte())
                12 -> AssistedViewModelFactory(factory, '\u0000')
                else -> AssistedViewModelFactory(factory)
            }
            else -> throw IllegalStateException("No view-model factory for $owner")
        }
        // The assisted factory knows its one view model, whatever class the owner asks it under.
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM =
                assisted.f(extras.createSavedStateHandle()) as VM
        }
    }
}
