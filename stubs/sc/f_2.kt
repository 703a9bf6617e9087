// Stand-in for Hilt's minified HiltViewModelFactory: view models whose class name is a key are built by the view-model component, others by the delegate.
package sc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class f_2(
    val keys: Map<String, *>,
    val delegate: ViewModelProvider.Factory,
    val builder: (String, CreationExtras) -> ViewModel?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        if (keys.containsKey(modelClass.name)) builder(modelClass.name, extras)?.let { return it as T }
        return delegate.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
}
