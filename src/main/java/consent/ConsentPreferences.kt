package consent

import android.content.Context
import android.content.SharedPreferences
import prefstore.PreferenceStore

/**
 * The consent SDK's default-user preferences for one storage [kind], as read by the IAB text helpers:
 * [isEnabled] tells whether an IAB template is in use, [store] gives the preferences themselves.
 */
class ConsentPreferences(context: Context, val kind: Int) {
    val store: PreferenceStore = object : PreferenceStore {
        override fun preferences(): SharedPreferences =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
    }

    /** True when the stored template type is an IAB one ("IAB2", "IAB2V2"…). */
    fun isEnabled(): Boolean =
        store.preferences().getString("OT_TEMPLATE_TYPE", "").orEmpty().startsWith("IAB", ignoreCase = true)
}
