/*
 * Adapts a lazy list state to SuspendableSource so a caller can move the list to an index. loadAt
 * hands the index and a density-scaled offset to I.k on the list's e member, refreshAt passes the
 * index with offset 0 to the state's d, and size reports the first visible index rather than an
 * item count.
 */
package app.search2

import app.scrolling.LazyListScrolling
import app.units.ProgressIndicators
import Y.I
import Y.d
import Y.e
import Y.f
import Y.g
import Y.h

class LazyListAdapter(
    val density: e1.b_2,
    val lazyListState: H.G_2,
) : SuspendableSource() {
    val scrollThreshold = 20f
    /**
     * The 20 threshold converted by ProgressIndicators.dpToPx with the given density, once per
     * adapter.
     */
    val scrollOffset = ProgressIndicators.dpToPx(scrollThreshold, density)

    override suspend fun loadAt(index: Int) {
        val state = lazyListState
        // Nothing happens when the index is already the first visible one.
        if (LazyListScrolling.firstVisibleIndex(state) == index) return
        val beforeContentPadding = -state.g().k
        // offset = scrollOffset + g().k; for example, scrollOffset 60 with g().k of -12 gives a
        // beforeContentPadding of 12 and an offset of 48.
        val offset = scrollOffset - beforeContentPadding
        val itemDensity = (state.f.value as H.v_2).h
        val animator = state.e
        animator.a.d(B.q0_2.Default, I.k(index, itemDensity, animator, offset, null))
    }

    override fun size(): Int = LazyListScrolling.firstVisibleIndex(lazyListState)

    override fun isReady(): Boolean = lazyListState.i.b()

    override suspend fun refreshAt(index: Int) {
        lazyListState.d(B.q0_2.Default, H.D_2(lazyListState, index, 0, null))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListAdapter) return false
        if (density != other.density) return false
        if (lazyListState != other.lazyListState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = result * 31 + lazyListState.hashCode()
        return result
    }

    override fun toString(): String =
        "LazyList(density=$density, lazyListState=$lazyListState)"
}
