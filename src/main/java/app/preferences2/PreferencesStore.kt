package app.preferences2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * A preferences DataStore together with the preferences last read from or written to it.
 */
internal class PreferencesStore(val dataStore: DataStore<Preferences>) {
    @Volatile
    var current: Preferences = emptyPreferences()
        private set

    fun setState(preferences: Preferences) {
        current = preferences
    }
}
