// Stand-in for the minified Crashlytics analytics event logger: j logs an app-exception event's params.
package o6

import android.os.Bundle

interface a_2 {
    fun j(value: Bundle)
}
