package app.layout.scroll

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Where a smooth scroll leaves the target item, as the [LinearSmoothScroller] snap preference it
 * stands for.
 */
enum class SnapPreference(val preference: Int) {
    START(LinearSmoothScroller.SNAP_TO_START),
    END(LinearSmoothScroller.SNAP_TO_END),
    ANY(LinearSmoothScroller.SNAP_TO_ANY),
}
