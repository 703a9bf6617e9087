/*
 * Holds a context and two clients, each built lazily on first access from that context and the
 * same three arguments.
 */
package location.service

import android.content.Context

class LocationServices(val context: Context) {
    val cancelMessage: String = "Task was cancelled"

    val fusedLocationClient = lazy {
        M4.a_2(context, M4.a_2.i, x4.b_2.a, x4.d_2.b)
    }

    val settingsClient = lazy {
        M4.d_2(context, M4.a_2.i, x4.b_2.a, x4.d_2.b)
    }
}
