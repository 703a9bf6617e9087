/*
 * Maps a no-argument callback to one of six form actions, picked by kind, and forwards that action
 * to the held action callback, so one class can serve several buttons.
 */
package app.checkin7

import app.ui.actions.ForwardActionFunction
import homeactions.EmailOptInLinkClicked
import homeactions.HelpClicked
import homeactions.OfficialRulesClicked
import homeactions.PrivacyNoticeClicked
import homeactions.RulesClicked
import homeactions.SubmitClicked

class ActionCallbackFunction0(
    val actionCallback: ForwardActionFunction,
    // Selects which form action is sent.
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0 to 4 each have their own action, and any other value, negative included, sends
        // the email opt-in action.
        when (kind) {
            0 -> actionCallback(PrivacyNoticeClicked)
            1 -> actionCallback(SubmitClicked)
            2 -> actionCallback(RulesClicked)
            3 -> actionCallback(HelpClicked)
            4 -> actionCallback(OfficialRulesClicked)
            else -> actionCallback(EmailOptInLinkClicked)
        }
    }
}
