package app.flow

import app.util.SavedStateStore
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A state flow kept in the saved state under the property's name: it starts from the saved value
 * (or [initialValue]) and every value it takes is saved again while [scope] lasts.
 */
fun <T> savedMutableStateFlow(
    scope: CoroutineScope,
    store: SavedStateStore,
    initialValue: T,
): PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableStateFlow<T>>> =
    PropertyDelegateProvider { _, property ->
        val key = property.name
        @Suppress("UNCHECKED_CAST")
        val flow = MutableStateFlow(store.get(key) as T? ?: initialValue)
        flow.onEach { store.set(it, key) }.launchIn(scope)
        ReadOnlyProperty { _, _ -> flow }
    }
