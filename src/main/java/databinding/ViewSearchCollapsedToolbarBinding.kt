package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_collapsed_toolbar, inflated into its view (the root): searchLocation, searchTitle. */
class ViewSearchCollapsedToolbarBinding(
    private val root: View,
    val searchLocation: com.google.android.material.textview.MaterialTextView,
    val searchTitle: com.google.android.material.textview.MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
