package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_empty_salon_results, inflated into its view (the root): noSalonResultsImage. */
class ViewSearchEmptySalonResultsBinding(
    private val root: View,
    val noSalonResultsImage: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
