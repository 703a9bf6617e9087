package clicks

import android.view.View
import search.SearchSortOrdersBottomSheetDialogFragment

/** A view's click listener; kind picks what the click does to target. Kind 7 closes the sort sheet. */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> (target as SearchSortOrdersBottomSheetDialogFragment).f0()
        }
    }
}
