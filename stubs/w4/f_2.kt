// Stand-in for the minified Play-services availability check (w4.f_2): hands on to GoogleApiAvailabilityLight.
package w4

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailabilityLight

open class f_2(private val availability: GoogleApiAvailabilityLight) {
    fun b(context: Context, minApkVersion: Int): Int =
        availability.isGooglePlayServicesAvailable(context, minApkVersion)

    fun a(errorCode: Int, context: Context?, trackingSource: String?): Intent? =
        availability.getErrorResolutionIntent(context, errorCode, trackingSource)

    companion object {
        @JvmField
        val a: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
    }
}
