/*
 * Sets the spacing around each row in the important-info list. Item rows get medium top spacing
 * only when they are at adapter position 0, and subheaders get small spacing on all four sides.
 * Both sizes are read from dimension resources on every call, so changing those resources changes
 * the layout without touching this code.
 */
package home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.ImportantInfoViewHolder
import app.items.OpModItemHolder
import app.items.SubheaderItemHolder
import app.helpers.AppHelpers
import com.obrolio.android.R

class ImportantInfoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A child that is being removed can report NO_POSITION (-1), which is not 0, so such a row
        // gets no top spacing.
        val position = parent.getChildAdapterPosition(view)
        // The when has no else branch, so it compiles only while these two holders cover every
        // ImportantInfoViewHolder subtype; adding a subtype means adding a branch here.
        when (parent.getChildViewHolder(view) as ImportantInfoViewHolder<*, *>) {
            is OpModItemHolder -> {
                val spacing = AppHelpers.getDimensionPixelSize(parent, R.dimen.spacing_medium)
                // Only the first item gets top spacing
                val topOffset = if (position != 0) 0 else spacing
                // Left, right and bottom stay 0, so neighbouring item rows touch and only the list
                // start is pushed down.
                outRect.set(0, topOffset, 0, 0)
            }

            is SubheaderItemHolder -> {
                val offset = AppHelpers.getDimensionPixelSize(parent, R.dimen.spacing_small)
                // One value on every side, so the subheader is padded evenly.
                outRect.set(offset, offset, offset, offset)
            }
        }
    }
}
