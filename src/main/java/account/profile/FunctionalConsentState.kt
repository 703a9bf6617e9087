/*
 * Supplies the functional consent category, its stored status and toggle value, and the resource
 * ids for its title and description to anything reading a SettingsRowState. Equality and hashing
 * use only the two constructor values.
 */
package account.profile

import com.obrolio.android.core.ui.util.ResText
import consent.ConsentStatus
import consent.ConsentCategory

/**
 * State to represent the "functional" setting
 *
 */
class FunctionalConsentState(
    val consentStatus: ConsentStatus,
    val consentValue: Boolean
) : SettingsRowState() {
    override fun getIcon(): ConsentCategory = ConsentCategory.FUNCTIONAL
    override fun getActiveState(): ConsentStatus = consentStatus
    override fun isEnabled(): Boolean = consentValue
    override fun getTitle(): ResText = ResText(2131952337)
    override fun getDescription(): ResText = ResText(2131952338)


    /**
     * The type check means a row of another consent category never equals this one, even with the
     * same status and value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionalConsentState) return false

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
        return "Functional(consentStatus=$consentStatus, consentValue=$consentValue)"
    }
}
