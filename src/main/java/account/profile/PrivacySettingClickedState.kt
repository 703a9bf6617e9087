package account.profile

import consent.ActivityState
import consent.ConsentCategory

/**
 * Equality compares all three fields, including newConsentValue.
 */
data class PrivacySettingClickedState(
    val consentStatus: ActivityState,
    val category: ConsentCategory,
    val newConsentValue: Boolean
)
