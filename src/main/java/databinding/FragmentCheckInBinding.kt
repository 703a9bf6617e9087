/*
 * Holds the check-in form's ConstraintLayout root and direct references to its views, so the
 * fragment reaches them without repeated lookups. The binding only stores what its constructor
 * receives and does no inflation or lookup itself. It has two CheckInAffordanceView references: an
 * inline one and a sticky one, which sits inside its FrameLayout container.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.ui.xml.view.InputFieldView
import com.obrolio.android.home.ui.view.CheckInAffordanceView

/** View binding of layout/fragment_check_in (the check-in form), built by CheckInFragment.inflateBinding. */
class FragmentCheckInBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val checkInLayout: ConstraintLayout,
    val closeButton: ImageView,
    val closingSoonNotice: ComposeView,
    val guestWaitTimeView: CardView,
    val inlineCheckInAffordance: CheckInAffordanceView,
    val nameAndAddressContainer: ConstraintLayout,
    val nameField: InputFieldView,
    val numberOfGuestsField: MaterialTextView,
    val numberOfGuestsLayout: ConstraintLayout,
    val phoneNumberField: InputFieldView,
    val primaryButton: MaterialButton,
    val readyNextCheckbox: MaterialCheckBox,
    val readyNextLayout: ConstraintLayout,
    val readyNextText: MaterialTextView,
    val salonAddress: MaterialTextView,
    val salonName: MaterialTextView,
    val salonProximityHint: MaterialTextView,
    val stickyCheckInAffordance: CheckInAffordanceView,
    val stickyCheckInAffordanceContainer: FrameLayout,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete
     * layout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
