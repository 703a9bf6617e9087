package consent

import android.content.Context
import android.content.SharedPreferences

/**
 * The consent SDK's preferences of one profile; "OTT_DEFAULT_USER" is the default profile.
 */
class ProfilePreferences(private val context: Context, private val profile: String) {
    fun sharedPreferences(): SharedPreferences =
        context.getSharedPreferences(PREFIX + profile, Context.MODE_PRIVATE)

    companion object {
        const val PREFIX = "com.lansano.otpublishers.headless.preference"
    }
}

/** Stores one string in a profile's consent preferences. */
fun putProfileString(preferences: ProfilePreferences, key: String, value: String?) {
    preferences.sharedPreferences().edit().putString(key, value).apply()
}
