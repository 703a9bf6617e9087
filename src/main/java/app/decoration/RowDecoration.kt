/*
 * Puts a divider under every row of one view type: getItemOffsets reserves the drawable's
 * intrinsic height below each matching row, and onDraw paints the drawable into that gap, spanning
 * the list's width minus its side padding.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [drawable] as a divider below each row whose view type is [belowType], in space kept for it. */
class RowDecoration(private val drawable: Drawable, private val belowType: Int) : RecyclerView.ItemDecoration() {

    private fun isBelowType(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return false
        // No space is kept when there is no adapter, or for a row at NO_POSITION (not bound or
        // being removed).
        return position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == belowType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isBelowType(view, parent)) outRect.bottom = drawable.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isBelowType(child, parent)) continue
            // The divider starts past the bottom margin: a row ending at 200 with margin 8 draws
            // from 208.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
