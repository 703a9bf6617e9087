/*
 * Performance counterpart of the other consent rows: the overrides return the PERFORMANCE
 * category, the given status and toggle value, and fixed title and description resources, and two
 * instances are equal when both constructor values match.
 */
package account.profile

import com.obrolio.android.core.ui.util.ResText
import consent.ConsentStatus
import consent.ConsentCategory

/**
 * State to represent the "performance" setting
 *
 */
class PerformanceConsentState(
    val consentStatus: ConsentStatus,
    val consentValue: Boolean
) : SettingsRowState() {
    override fun getIcon(): ConsentCategory = ConsentCategory.PERFORMANCE
    override fun getActiveState(): ConsentStatus = consentStatus
    override fun isEnabled(): Boolean = consentValue
    override fun getTitle(): ResText = ResText(2131952343)
    override fun getDescription(): ResText = ResText(2131952344)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformanceConsentState) return false

        if (consentStatus != other.consentStatus) return false
        if (consentValue != other.consentValue) return false

        return true
    }

    /**
     * Mixes the fields as 31 times the status hash plus the Boolean hash; e.g. a status hash of 2
     * with true gives 62 + 1231 = 1293.
     */
    override fun hashCode(): Int {
        var result = consentStatus.hashCode()
        result = 31 * result + consentValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Performance(consentStatus=$consentStatus, consentValue=$consentValue)"
    }
}
