// Stand-in: A2.k0_2, the minified RecyclerView.OnScrollListener: a = onScrollStateChanged, b = onScrolled.
package A2

import androidx.recyclerview.widget.RecyclerView

abstract class k0_2 : RecyclerView.OnScrollListener() {
    open fun a(view: RecyclerView, state: Int) = Unit

    open fun b(view: RecyclerView, x: Int, y: Int) = Unit

    /**
     * Final here, unlike RecyclerView's open callbacks; subclasses override a instead.
     */
    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = a(recyclerView, newState)

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}
