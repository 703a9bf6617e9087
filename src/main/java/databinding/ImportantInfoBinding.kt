/*
 * Keeps the important-information screen's ConstraintLayout root with its back and close buttons,
 * check-in title, message and button, error layouts and the opModsRecycler list. It holds only the
 * references given to its constructor.
 */
package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** View binding of the important information screen's layout, built by ImportantInfoFragment.inflateBinding. */
class ImportantInfoBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val checkInButton: MaterialButton,
    val checkInTitle: MaterialTextView,
    val closeButton: ImageView,
    val checkInMessage: MaterialTextView,
    val errorConstraintLayout: ConstraintLayout,
    val errorSubheader: ConstraintLayout,
    val errorSubheaderMessage: MaterialTextView,
    val opModsRecycler: RecyclerView,
) : ViewBinding {
    /**
     * Returns ConstraintLayout rather than View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
