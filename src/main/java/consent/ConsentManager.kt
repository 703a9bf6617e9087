package consent

/**
 * Reads the consent given for each category.
 */
interface ConsentManager {
    fun getConsentStatus(privacySettingCategory: ConsentCategory): ConsentStatus

    fun isGroupConsented(privacySettingCategory: ConsentCategory): Boolean
}
