/*
 * Holds every argument of one DragDropList call so the call can be repeated later with just a
 * composer, forwarding the stored values unchanged.
 */
package app.lazylist.dragdrop

import dragdroplist.DragDropList
import G.i_2
import G.n0_2
import Y.d_2
import Y.l
import k0.o_2
import g0.a_2

class DragDropItemContent(
    val flags: Int,
    val keyFactory: (Int) -> Any,
    val state: DragDropState,
    val modifier: o_2?,
    val itemLayout: n0_2?,
    val itemSpacing: k0.e_2?,
    val header: Function2<Any?, Any?, Any?>?,
    val enabled: Boolean,
    val scrollBehavior: i_2?,
    val draggableItemContent: a_2,
    val changedFlags: Int,
) : (l, Int) -> Unit {

    override fun invoke(composer: l, changed: Int) {
        // The changed argument passed to invoke is ignored. DragDropList always gets changedFlags
        // with its lowest bit set, run through d_2.b0, so a changedFlags of 4 becomes 5 before
        // that call.
        val changedValue = d_2.b0(changedFlags or 1)
        DragDropList(
            flags,
            keyFactory,
            state,
            modifier,
            itemLayout,
            itemSpacing,
            header,
            enabled,
            scrollBehavior,
            draggableItemContent,
            composer,
            changedValue
        )
    }
}
