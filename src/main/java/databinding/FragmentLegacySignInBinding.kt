/*
 * Stores the legacy sign-in screen's CoordinatorLayout root and its views: the e-mail and password
 * inputs, the sign-in, sign-up and reset-password buttons, the progress bar and the texts. The
 * binding keeps only the references passed to it and does no lookup.
 */
package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** View binding of layout/fragment_legacy_sign_in. */
class FragmentLegacySignInBinding(
    private val rootView: CoordinatorLayout,
    val closeButton: ImageView,
    val dontHaveAnAccountText: MaterialTextView,
    val emailInput: InputFieldView,
    val passwordInput: InputFieldView,
    val resetPasswordButton: MaterialButton,
    val resetPasswordText: MaterialTextView,
    val signInButton: MaterialButton,
    val signInHeader: ConstraintLayout,
    val signInProgress: ProgressBar,
    val signUpButton: MaterialButton,
    val welcomeBackText: MaterialTextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View to CoordinatorLayout.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
