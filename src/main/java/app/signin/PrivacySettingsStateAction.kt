/*
 * Turns a fragment, an exit confirmation prompt and an id into a button callback. Id 0 sends the
 * confirmed event in the view scope, and any other id sends the dismissed event.
 */
package app.signin

import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import app.signin.state.ExitConfirmationPrompt
import viewmodel.ExitConfirmationConfirmed
import viewmodel.ExitConfirmationDismissed

/**
 * Buttons of the exit confirmation prompt; [id] selects which event is sent.
 */
public class PrivacySettingsStateAction(
    public val fragment: PrivacySettingsFragment,
    public val state: ExitConfirmationPrompt,
    public val id: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (this.id) {
            0 -> {
                this.fragment.sendEventInViewScope(ExitConfirmationConfirmed)
            }
            else -> {
                this.fragment.sendEventInViewScope(ExitConfirmationDismissed)
            }
        }
    }
}
