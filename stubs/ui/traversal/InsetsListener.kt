// AndroidX stand-ins: ui.traversal.InsetsListener is OnApplyWindowInsetsListener, ListItemState WindowInsetsCompat, ViewSupport ViewCompat's shared view map.
package ui.traversal

import android.view.View
import java.util.WeakHashMap

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias ListItemState = androidx.core.view.WindowInsetsCompat

object ViewSupport {
    @JvmField
    val viewMap: MutableMap<View, Any?> = WeakHashMap()
}
