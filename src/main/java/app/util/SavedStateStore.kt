package app.util

import androidx.lifecycle.SavedStateHandle

/**
 * The view models' saved state: values kept in the SavedStateHandle under their keys.
 */
class SavedStateStore(val handle: SavedStateHandle) {
    fun get(key: String): Any? = handle.get<Any?>(key)

    fun set(value: Any?, key: String) {
        handle[key] = value
    }
}
