/*
 * Reports the strictly necessary category as a settings row, returning the status and toggle value
 * it was built with and a fresh ResText for each title or description request. Instances compare
 * and hash by those two values alone.
 */
package account.profile

import com.obrolio.android.core.ui.util.ResText
import consent.ConsentStatus
import consent.ConsentCategory

/**
 * State to represent the "strictly necessary" setting
 *
 */
class StrictlyNecessaryConsentState(
    val consentStatus: ConsentStatus,
    val consentValue: Boolean
) : SettingsRowState() {
    override fun getIcon(): ConsentCategory = ConsentCategory.STRICTLY_NECESSARY
    override fun getActiveState(): ConsentStatus = consentStatus
    override fun isEnabled(): Boolean = consentValue
    override fun getTitle(): ResText = ResText(2131952348)
    override fun getDescription(): ResText = ResText(2131952349)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrictlyNecessaryConsentState) return false

        if (consentStatus != other.consentStatus) return false
        if (consentValue != other.consentValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consentStatus.hashCode()
        result = 31 * result + consentValue.hashCode()
        return result
    }

    /**
     * Prints the short label StrictlyNecessary rather than the class name, in line with the
     * sibling consent rows.
     */
    override fun toString(): String {
        return "StrictlyNecessary(consentStatus=$consentStatus, consentValue=$consentValue)"
    }
}
