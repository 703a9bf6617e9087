// Stand-in for the minified Crashlytics analytics event receiver: b gets each analytics event (name, params).
package o6

import android.os.Bundle

interface b_2 {
    fun b(name: String, value: Bundle)
}
