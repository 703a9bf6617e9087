// Stand-in for the minified client settings holder (x4.d_2): b is the default GoogleApi settings.
package x4

import com.google.android.gms.common.api.GoogleApi

object d_2 {
    @JvmField
    val b: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
