package app.preferences2

import kotlinx.coroutines.flow.first

/**
 * Reads the current preferences and passes a frozen copy of them to the [PreferencesStore] state.
 */
internal suspend fun PreferencesStore.copySnapshot() {
    // first() takes the single current value and stops collecting, so the state is a one-time copy
    // and later DataStore changes do not reach it.
    val preferences = dataStore.data.first()
    // The conversion happens before setState, so the state holds the frozen copy rather than the
    // DataStore value.
    setState(preferences.toPreferences())
}
