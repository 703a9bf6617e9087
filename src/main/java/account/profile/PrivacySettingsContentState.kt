package account.profile

/**
 * Screen state for the privacy settings list, holding the setting items to show.
 */
internal data class PrivacySettingsContentState(val privacySettingItems: List<PrivacySettingItem>) {
    companion object {
        /**
         * Starting state with no items, so the screen can render before any settings arrive.
         */
        val DEFAULT = PrivacySettingsContentState(privacySettingItems=emptyList())
    }
}
