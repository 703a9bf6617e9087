/*
 * Callback that hands its recycler to the layout manager's u1 whenever it is invoked with a
 * nonzero state; a zero state does nothing.
 */
package app.layout.scroll

import A2.n0_2
import com.obrolio.android.app.ui.base.layoutmanager.StickyHeadersLinearLayoutManager

class RecyclerDetacher(
    val layoutManager: StickyHeadersLinearLayoutManager,
    val recycler: n0_2,
    val variant: Int,
) : (Int) -> Unit {
    // Every variant does the same work.
    override fun invoke(state: Int) {
        if (state != 0) {
            layoutManager.u1(recycler)
        }
    }
}
