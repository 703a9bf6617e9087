package app.signin2

import app.ui.compose.AccessibilityRow
import app.ui.compose.CommunicationSettingsRow
import app.ui.compose.DisplaySettingsRow
import app.ui.compose.FavoritesRow
import app.ui.compose.LegalAndPrivacyRow
import app.ui.compose.OpenSourceLicensesRow
import app.ui.compose.PersonalInfoRow
import app.ui.compose.SettingsRow

/**
 * The account hub's navigation: sent to SettingsViewModel as an action (or as a tapped row) and
 * handed back as an event, for which SettingsScreen calls the fragment's matching callback.
 */
sealed class SettingsNavigation : ProfileEvent() {
    object NavigateUp : SettingsNavigation()
    object AccessibilityNotice : SettingsNavigation()
    object CommunicationsSettings : SettingsNavigation()
    object DisplaySettings : SettingsNavigation()
    object Favorites : SettingsNavigation()
    object HelpCenter : SettingsNavigation()
    object LegalAndPrivacy : SettingsNavigation()
    object Metadata : SettingsNavigation()
    object OpenSourceLicenses : SettingsNavigation()
    object PersonalInfo : SettingsNavigation()
    object SignIn : SettingsNavigation()
    object SignUp : SettingsNavigation()
}

/** The screen a tapped row opens (the help center row sends the logs instead). */
internal fun SettingsRow.toNavigation(): SettingsNavigation? = when (this) {
    is PersonalInfoRow -> SettingsNavigation.PersonalInfo
    is FavoritesRow -> SettingsNavigation.Favorites
    is CommunicationSettingsRow -> SettingsNavigation.CommunicationsSettings
    is DisplaySettingsRow -> SettingsNavigation.DisplaySettings
    is AccessibilityRow -> SettingsNavigation.AccessibilityNotice
    is LegalAndPrivacyRow -> SettingsNavigation.LegalAndPrivacy
    is OpenSourceLicensesRow -> SettingsNavigation.OpenSourceLicenses
    else -> null
}
