/*
 * Constrains an element to end at the target reference's start, with its start linked to the
 * parent's start at a margin converted from pixels to dp through the held Density.
 */
package app.search2

import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import location.service.DataStoreUpdater

internal class ConstraintBlock(val constraintTarget: ConstrainedLayoutReference, val margin: Int, val resources: Density) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(constraintTarget.start)
            start.linkTo(parent.start, pxToDp(margin, resources))
            width = DataStoreUpdater(2, k1.u_2.b)
        }
    }
}
