/*
 * Opens one named shared-preferences file of the consent SDK.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** The consent SDK's default preferences. */
class PreferenceStore(private val context: Context) {
    /**
     * Private mode keeps the file to this app.
     */
    fun preferences(): SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
}
