// Consent-SDK (OneTrust) stand-in: B2.j_2 is the SDK's preference store; c() gives its SharedPreferences.
package B2

import android.content.Context
import android.content.SharedPreferences

class j_2(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("consent_sdk_preferences", Context.MODE_PRIVATE)

    fun c(): SharedPreferences = preferences
}
