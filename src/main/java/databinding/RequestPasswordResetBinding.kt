/*
 * Holds the password-reset screen's CoordinatorLayout root and the views for its two states. The
 * request form and the success view each have their own send or resend button and progress bar.
 * Only the references passed in are stored.
 */
package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** View binding of layout/fragment_request_password_reset. */
class RequestPasswordResetBinding(
    private val rootView: CoordinatorLayout,
    val backButton: ImageView,
    val closeButton: ImageView,
    val requestPasswordResetSuccessView: ConstraintLayout,
    val requestPasswordResetView: ConstraintLayout,
    val resetPasswordInputText: InputFieldView,
    val resetPasswordProgressBar: ProgressBar,
    val resetPasswordSendButton: MaterialButton,
    val resetPasswordSuccessProgressBar: ProgressBar,
    val resetPasswordSuccessResendButton: MaterialButton,
) : ViewBinding {
    /**
     * Narrows the root to CoordinatorLayout.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
