package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_error, inflated into its view (the root): searchErrorButton, searchErrorButtonProgressBar, searchErrorDescription, searchErrorHeader, searchErrorImage. */
class ViewSearchErrorBinding(
    private val root: View,
    val searchErrorButton: com.google.android.material.button.MaterialButton,
    val searchErrorButtonProgressBar: android.widget.ProgressBar,
    val searchErrorDescription: com.google.android.material.textview.MaterialTextView,
    val searchErrorHeader: com.google.android.material.textview.MaterialTextView,
    val searchErrorImage: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
