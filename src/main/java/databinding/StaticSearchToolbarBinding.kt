package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_static_toolbar, inflated into its view (the root): searchLocation. */
class StaticSearchToolbarBinding(
    private val root: View,
    val searchLocation: com.google.android.material.textview.MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
