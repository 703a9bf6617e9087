// Stand-in for the minified maps initializer (S4.d_2): MapsInitializer.initialize.
package S4

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

object d_2 {
    @JvmStatic
    fun a(context: Context) {
        MapsInitializer.initialize(context)
    }
}
