package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_expand_results_bar, inflated into its view (the root): divider, hideShowButton. */
class ViewExpandResultsBarBinding(
    private val root: View,
    val divider: android.view.View,
    val hideShowButton: com.google.android.material.textview.MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
