package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Persists the given preference via the provided [PreferencesStore].
 *
 * If the given [value] is `null`, the previous entry for the given [key] will be removed from the
 * [PreferencesStore]. Otherwise, the entry will be (re)written to the [PreferencesStore] with the
 * [value].
 *
 * Note: the edited preferences are passed back to the [PreferencesStore] state.
 */
internal suspend fun <T> PreferencesStore.writePreference(key: Preferences.Key<T>, value: T?) =
    dataStore.edit { preferences ->
        if (value != null) {
            // Overwrites any earlier value for this key.
            preferences[key] = value
        } else {
            // Removing a key that has no entry leaves the preferences unchanged.
            preferences.remove(key)
        }
        // This runs inside the edit transform, before the write is persisted, so the state sees
        // the edited values even if persisting later fails.
        setState(preferences)
    }
