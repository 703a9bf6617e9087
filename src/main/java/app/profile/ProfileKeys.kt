package app.profile

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the profile values in the app's preference store.
 */
object ProfileKeys {
    val NAME = stringPreferencesKey("name")
}
