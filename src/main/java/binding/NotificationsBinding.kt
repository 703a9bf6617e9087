/*
 * Holds the notification screen's root layout and the back button, title, status bar view and
 * toolbar inside it.
 */
package binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/** View binding of layout/fragment_notifications, built by NotificationsFragment.createBinding. */
class NotificationsBinding(
    private val root: ConstraintLayout,
    val backButton: ImageView,
    val title: MaterialTextView,
    val statusbar: View,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * The root stays private and is reached only through here, typed as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = root
}
