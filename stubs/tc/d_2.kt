// Stand-in for Hilt's minified ActivityRetainedComponentViewModel: keeps the retained component (a) and the saved-state holder (c) across configuration changes.
package tc

import androidx.lifecycle.ViewModel

class d_2(@JvmField val a: Any) : ViewModel() {
    @JvmField
    val c = Holder()

    /** SavedStateHandleHolder: target holds the activity's creation extras. */
    class Holder {
        @JvmField
        var target: Any? = null
    }
}
