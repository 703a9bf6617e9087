// Stand-in for the minified ViewModelProvider: hands on to androidx.lifecycle.ViewModelProvider (v is get with a key).
package d4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class b_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    val provider = ViewModelProvider(store, factory, extras)

    fun v(modelClass: KClass<*>, key: String): ViewModel =
        provider.get(key, (modelClass as KClass<ViewModel>).java)
}
