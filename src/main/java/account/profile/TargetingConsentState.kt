/*
 * Gives a settings row for the targeting consent category, built from a status and a toggle value
 * that it returns unchanged. Its equals, hashCode and toString follow the same value-based pattern
 * as the other consent rows, so only the type and the two values decide equality.
 */
package account.profile

import com.obrolio.android.core.ui.util.ResText
import consent.ConsentStatus
import consent.ConsentCategory

class TargetingConsentState(
    val consentStatus: ConsentStatus,
    val consentValue: Boolean
) : SettingsRowState() {
    override fun getIcon(): ConsentCategory = ConsentCategory.TARGETING
    override fun getActiveState(): ConsentStatus = consentStatus
    override fun isEnabled(): Boolean = consentValue
    /**
     * Text comes back as numeric resource ids wrapped in ResText, not as strings.
     */
    override fun getTitle(): ResText = ResText(2131952350)
    override fun getDescription(): ResText = ResText(2131952351)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetingConsentState) return false

        if (consentStatus != other.consentStatus) return false
        if (consentValue != other.consentValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consentStatus.hashCode()
        result = 31 * result + consentValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Targeting(consentStatus=$consentStatus, consentValue=$consentValue)"
    }
}
