/*
 * Holds the create-account layout's views as typed fields, so code reaches the form inputs, opt-in
 * checkbox, buttons, texts and progress bar without looking them up.
 */
package accountbinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** View binding of layout/fragment_create_account. */
class FragmentCreateAccountBinding(
    private val rootView: CoordinatorLayout,
    val closeButton: ImageView,
    val createAccountHeader: ConstraintLayout,
    val createAccountTitle: MaterialTextView,
    val emailInput: InputFieldView,
    val emailOptInCheckbox: MaterialCheckBox,
    val emailOptInText: MaterialTextView,
    val firstNameInput: InputFieldView,
    val haveAnAccountText: MaterialTextView,
    val lastNameInput: InputFieldView,
    val passwordInput: InputFieldView,
    val phoneNumberInput: InputFieldView,
    val signInButton: MaterialButton,
    val signUpAgreementText: MaterialTextView,
    val signUpButton: MaterialButton,
    val signUpProgressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the CoordinatorLayout type instead of View, so callers that need the root as a
     * coordinator avoid a cast. A binding fragment's onCreateView returns this root as the
     * screen's view.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
