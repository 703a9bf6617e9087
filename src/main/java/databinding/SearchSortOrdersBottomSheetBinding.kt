/*
 * Inflates layout/bottom_sheet_search_sort_orders or binds an existing view, then stores the close
 * button and, for the distance and estimated-wait orders, each row's container, label and check
 * icon. inflate always returns a binding over the layout's LinearLayout root, whether or not the
 * view is attached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.R

/**
 * View binding of layout/bottom_sheet_search_sort_orders: the close button and one row (container,
 * label, check icon) for each sort order.
 */
class SearchSortOrdersBottomSheetBinding(
    private val root: LinearLayout,
    val closeButton: ImageView,
    val distanceContainer: LinearLayout,
    val distanceText: MaterialTextView,
    val distanceIcon: ImageView,
    val estimatedWaitContainer: LinearLayout,
    val estimatedWaitText: MaterialTextView,
    val estimatedWaitIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchSortOrdersBottomSheetBinding {
            // Inflating with false returns the layout's own root while still taking layout params
            // from parent. The view is added afterwards only when attachToParent is true and
            // parent is not null.
            val view = inflater.inflate(R.layout.bottom_sheet_search_sort_orders, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view must be a LinearLayout holding every listed id, or the cast or a null lookup
         * fails.
         */
        @JvmStatic
        fun bind(view: View): SearchSortOrdersBottomSheetBinding = SearchSortOrdersBottomSheetBinding(
            view as LinearLayout,
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.distanceContainer),
            view.findViewById(R.id.distanceText),
            view.findViewById(R.id.distanceIcon),
            view.findViewById(R.id.estimatedWaitContainer),
            view.findViewById(R.id.estimatedWaitText),
            view.findViewById(R.id.estimatedWaitIcon),
        )
    }
}
