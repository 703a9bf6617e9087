/*
 * Holds the privacy settings rows; DEFAULT starts with none.
 */
package account.profile

data class PrivacySettingsContentState(val privacySettingItems: List<SettingsRowState>) {
    companion object {
        val DEFAULT = PrivacySettingsContentState(privacySettingItems=emptyList())
    }
}
