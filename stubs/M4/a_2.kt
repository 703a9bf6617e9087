// Stand-in for the minified fused location client (M4.a_2): the Play services client for the context; i is the location API.
package M4

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class a_2(context: Context, api: Any?, options: Any?, settings: Any?) :
    FusedLocationProviderClient by LocationServices.getFusedLocationProviderClient(context) {
    companion object {
        @JvmField
        val i = LocationServices.API
    }
}
