/*
 * Value passed to the SettingsRow callback: a consent status, its category and the new toggle
 * value.
 */
package account.profile

import consent.ConsentStatus
import consent.ConsentCategory

data class PrivacySettingClickedState(
    val consentStatus: ConsentStatus,
    val category: ConsentCategory,
    val newConsentValue: Boolean
)
