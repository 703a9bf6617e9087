// Stand-in for the minified Firebase analytics connector: a logs an event (origin, name, params).
package h6

import android.os.Bundle

interface c_2 {
    fun a(origin: String, name: String, params: Bundle)
}
