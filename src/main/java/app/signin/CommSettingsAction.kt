package app.signin

import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import viewmodel.CommSettingsShowDetails
import viewmodel.CommSettingsShowHelp

/**
 * Actions of the communication settings screen; [id] selects which action runs.
 */
public class CommSettingsAction(
    public val fragment: CommSettingsFragment,
    public val id: Int,
) : Function0<Unit> {
    /**
     * 0 navigates back and 1 asks for help. Any other id, including negative ones, asks for
     * details.
     */
    public override fun invoke() {
        when (this.id) {
            0 -> {
                this.fragment.backNavigator().navigateBack()
            }
            1 -> {
                this.fragment.sendEventInViewScope(CommSettingsShowHelp)
            }
            else -> {
                this.fragment.sendEventInViewScope(CommSettingsShowDetails)
            }
        }
    }
}
