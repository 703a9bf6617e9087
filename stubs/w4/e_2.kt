// Stand-in for the minified GoogleApiAvailability singleton holder (w4.e_2): d is the shared instance.
package w4

import com.google.android.gms.common.GoogleApiAvailability

class e_2 : f_2(GoogleApiAvailability.getInstance()) {
    companion object {
        @JvmField
        val d: e_2 = e_2()
    }
}
