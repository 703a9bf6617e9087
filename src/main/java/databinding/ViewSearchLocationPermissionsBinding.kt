package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_location_permissions, inflated into its view (the root): messageButton, messageDescription, messageHeader, messageImage. */
class ViewSearchLocationPermissionsBinding(
    private val root: View,
    val messageButton: com.google.android.material.button.MaterialButton,
    val messageDescription: com.google.android.material.textview.MaterialTextView,
    val messageHeader: com.google.android.material.textview.MaterialTextView,
    val messageImage: android.widget.ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
