/*
 * Decides, per child row, whether the inherited divider drawable is drawn: item rows get one
 * unless they are at the last adapter position, and subheaders never do.
 */
package home.decoration

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.divider.ConditionalDividerDecoration
import app.items.ImportantInfoViewHolder
import app.items.OpModItemHolder
import app.items.SubheaderItemHolder

class ImportantInfoDividerDecoration(
    drawable: Drawable
) : ConditionalDividerDecoration(drawable) {

    /**
     * Example with 5 items: positions 0 to 3 get a divider and position 4 does not. The cast
     * throws for any other holder type, and requireNotNull throws if no adapter is attached.
     */
    override fun shouldDrawDivider(parent: RecyclerView, view: View): Boolean =
        when (parent.getChildViewHolder(view) as ImportantInfoViewHolder<*, *>) {
            // Every item except the last one gets a divider
            is OpModItemHolder -> parent.getChildAdapterPosition(view) < requireNotNull(parent.adapter).itemCount - 1

            is SubheaderItemHolder -> false
        }
}
