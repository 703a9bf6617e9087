package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of layout/view_search_term, inflated into its card (the root): the search field
 * and its input layout. kind tells the bindings of the same shape apart; it is not read.
 */
class SearchTermBinding(
    private val root: View,
    val searchTermField: TextInputEditText,
    val searchTermInputLayout: TextInputLayout,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
