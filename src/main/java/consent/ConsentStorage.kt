package consent

import android.content.Context

/**
 * Keeps the vendor-list data the consent SDK downloads (IAB and Google vendors) in the default
 * profile's consent preferences.
 */
class ConsentStorage(context: Context, private val kind: Int, private val multiProfile: Boolean) {
    private val preferences = ProfilePreferences(context.applicationContext, DEFAULT_PROFILE)

    fun saveIabData(context: Context, data: String) {
        putProfileString(preferences, KEY_IAB_DATA, data)
    }

    companion object {
        private const val DEFAULT_PROFILE = "OTT_DEFAULT_USER"
        private const val KEY_IAB_DATA = "OT_IAB_VENDOR_DATA"
        private const val KEY_GOOGLE_DATA = "OT_GOOGLE_VENDOR_DATA"

        @JvmStatic
        fun saveGoogleData(context: Context, data: String) {
            putProfileString(ProfilePreferences(context.applicationContext, DEFAULT_PROFILE), KEY_GOOGLE_DATA, data)
        }
    }
}
