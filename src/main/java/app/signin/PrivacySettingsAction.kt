package app.signin

import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import viewmodel.CheckInRetry

/**
 * Actions of the privacy settings screen; [id] selects which action runs.
 */
public class PrivacySettingsAction(
    public val fragment: PrivacySettingsFragment,
    public val id: Int,
) : Function0<Unit> {
    /**
     * 0 goes back through the router, 1 tries the navigation controller first, and any other id
     * sends CheckInRetry.
     */
    public override fun invoke() {
        when (this.id) {
            0 -> {
                this.fragment.navigationManager.router().navigateBack()
            }
            1 -> {
                // Fall back to the router only when the navigation controller could not go back.
                if (!H4.e_2.D(this.fragment).p()) {
                    this.fragment.navigationManager.router().exit()
                }
            }
            else -> {
                this.fragment.sendEventInViewScope(CheckInRetry)
            }
        }
    }
}
