/*
 * Fetches the device advertising ID once, on an IO coroutine launched while the object is
 * constructed, and stores the result in advertisingId. The coroutine first checks the AD_ID
 * permission and only then asks AdvertisingIdClient for the ID. Besides a real ID, the field can
 * end up holding marker strings for a denied permission, a failed lookup or the all-zero ID.
 */
package ads

import android.content.pm.PackageManager
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.context.AppContextHolder
import dispatchers.DispatcherProvider as DensityHolder
import logging.AppLogger
import com.obrolio.android.ObroLioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdvertisingIdManager(
    val context: ObroLioApp,
    val obroLioDispatchers: DensityHolder,
    val permissionService: AppContextHolder
) {

    /**
     * Assigned only by the coroutine launched in init, so reads made before that coroutine
     * finishes see this initial value.
     */
    var advertisingId: String = ""

    init {
        // The scope is a local lazy value that is created on first use by launch and never stored,
        // so nothing outside init can cancel the lookup.
        val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + obroLioDispatchers.io) }

        scope.launch {
            // The permission is checked against permissionService.context, while the ID lookup
            // below passes the app object itself.
            val hasAdIdPermission = ContextCompat.checkSelfPermission(
                permissionService.context,
                "com.google.android.gms.permission.AD_ID"
            ) == PackageManager.PERMISSION_GRANTED

            // Example outcomes: denied permission gives "unknown", a RemoteException gives
            // "error", and a null id from the provider gives an empty string.
            val newId = if (hasAdIdPermission) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                } catch (exception: RemoteException) {
                    // Only RemoteException is caught, so any other exception ends the coroutine
                    // before advertisingId is assigned.
                    AppLogger.instance.error(
                        exception,
                        "An exception was thrown while attempting to get advertising ID info."
                    )
                    "error"
                }
            } else {
                "unknown"
            }

            // The all-zero ID is stored as "unknown".
            advertisingId = if (newId == "00000000-0000-0000-0000-000000000000") {
                "unknown"
            } else {
                newId
            }
        }
    }

    companion object
}
