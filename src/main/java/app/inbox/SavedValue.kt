package app.inbox

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Property delegate that hands out a state holder's internal state flow (built, restored and
 * saved by whoever creates it).
 */
class SavedValue(private val flow: MutableStateFlow<*>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): MutableStateFlow<T> =
        flow as MutableStateFlow<T>
}
