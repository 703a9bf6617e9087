// Stand-in: K3.e_2, AndroidX core's WindowInsetsControllerCompat for a window (b: its implementation, whose H() hides the keyboard) and, made with a view alone, its keyboard controller.
package K3

import android.view.View
import android.view.Window

class e_2(val view: View) {
    @JvmField
    var b: Any? = null

    constructor(window: Window, view: View) : this(view) {
        b = L1.E0_2(window, this)
    }
}
