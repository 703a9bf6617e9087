package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of layout/view_search_location_services, inflated into its view (the root): locationServicesButton. */
class ViewSearchLocationServicesBinding(
    private val root: View,
    val locationServicesButton: com.google.android.material.button.MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = root
}
