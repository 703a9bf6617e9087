/*
 * Runs one of two jobs on its argument by kind: kind 0 runs the target UiCallback on an annotation
 * click, and any other kind places the target Placeable at the origin of the given scope.
 */
package app.checkin7

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.messagebanner.ClickableAnnotation
import app.search2.UiCallback

class NoticeUrlOrLayoutFunction1(val kind: Int, val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as ClickableAnnotation
                (target as UiCallback).invoke()
            }
            else -> {
                val placeable = target as Placeable
                val scopePlacement = p1 as PlacementScope
                with(scopePlacement) { placeable.place(0, 0) }
            }
        }
    }
}
