/*
 * Wraps one received value in one of six form actions, picked by kind, and forwards that action to
 * the held action callback.
 */
package app.checkin7

import app.ui.actions.ForwardActionFunction
import app.checkin8.EmailChanged
import app.checkin8.FirstNameChanged
import homeactions.LastNameChanged
import homeactions.PhoneNumberChanged
import app.checkin8.ToggleEmailOptIn
import app.checkin8.ToggleRulesAgreement

class StringActionCallbackFunction1(
    val actionCallback: ForwardActionFunction,
    // Selects which form action the received value is wrapped in.
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> actionCallback(FirstNameChanged(p1 as String))
            // Kinds 1 and 2 expect a Boolean and the rest a String, so a value of the other type,
            // or null, makes the cast throw.
            1 -> actionCallback(ToggleRulesAgreement(p1 as Boolean))
            2 -> actionCallback(ToggleEmailOptIn(p1 as Boolean))
            3 -> actionCallback(LastNameChanged(p1 as String))
            4 -> actionCallback(EmailChanged(p1 as String))
            else -> actionCallback(PhoneNumberChanged(p1 as String))
        }
    }
}
