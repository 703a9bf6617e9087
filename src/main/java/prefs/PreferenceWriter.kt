/*
 * Stores a string under a key in the store's preferences; apply saves it asynchronously.
 */
package prefs

import storage.PreferenceStore

object PreferenceWriter {
    @JvmStatic
    fun putString(store: PreferenceStore, key: String, value: String?) {
        store.preferences().edit().putString(key, value).apply()
    }
}
