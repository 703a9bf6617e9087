// Stand-in for the minified location settings client (M4.d_2): the Play services settings client for the context.
package M4

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient

class d_2(context: Context, api: Any?, options: Any?, settings: Any?) :
    SettingsClient by LocationServices.getSettingsClient(context)
