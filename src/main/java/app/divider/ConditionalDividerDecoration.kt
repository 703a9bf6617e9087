/*
 * A RecyclerView decoration in which one predicate, supplied by the subclass, decides both the
 * space reserved under a child (getItemOffsets) and the painting (onDraw); the predicate is asked
 * separately in each, so differing answers leave an empty gap or draw over the next item.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws [drawable] below each child for which [shouldDrawDivider] is true, leaving room for it
 * under that child.
 */
abstract class ConditionalDividerDecoration(private val drawable: Drawable) : RecyclerView.ItemDecoration() {

    abstract fun shouldDrawDivider(parent: RecyclerView, view: View): Boolean

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable's intrinsic height becomes a bottom inset only, so a 2-px drawable pushes
        // the next item down 2 px; setEmpty gives the child no extra space.
        if (shouldDrawDivider(parent, view)) outRect.set(0, 0, 0, drawable.intrinsicHeight) else outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!shouldDrawDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The rounded translationY makes the divider follow a child that is moving; e.g.
            // bottom 200, margin 8, translationY 3.6 gives top 212.
            val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
