// OneTrust stand-in: prefstore.PreferenceStore is a consent preference store that gives its shared preferences.
package prefstore

interface PreferenceStore {
    fun preferences(): android.content.SharedPreferences
}
