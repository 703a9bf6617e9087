/*
 * Passes the offset change since the stored value to scrollCurrentPage.a and stores the old value
 * plus a's result; paneScroll is unused.
 */
package app.map.ui

import D.f1_2
import kotlin.jvm.internal.Ref

class ScrollPositionUpdater(val previousValue: Ref.FloatRef, val scrollCurrentPage: f1_2) :
    (Float, Float) -> Unit {
    override fun invoke(newOffset: Float, paneScroll: Float) {
        val previous = previousValue.element
        previousValue.element = scrollCurrentPage.a(newOffset - previous) + previous
    }

}
