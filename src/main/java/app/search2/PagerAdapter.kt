/*
 * Adapts a pager state to the same SuspendableSource contract. loadAt and refreshAt hand the index
 * to two static helpers on J.G_2, size reads pagerState.j(), isReady reads a flag on pagerState.j,
 * and equality rests on the pager state alone.
 */
package app.search2

class PagerAdapter(val pagerState: J.G_2) : SuspendableSource() {
    override suspend fun loadAt(index: Int) {
        J.G_2.g(pagerState, index)
    }

    override fun size(): Int = pagerState.j()

    override fun isReady(): Boolean = pagerState.j.b()

    override suspend fun refreshAt(index: Int) {
        J.G_2.s(pagerState, index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerAdapter) return false
        if (pagerState != other.pagerState) return false
        return true
    }

    override fun hashCode(): Int = pagerState.hashCode()

    override fun toString(): String = "Pager(pagerState=$pagerState)"
}
