package app.settings

/** Clicks on the settings list, as actions for the settings screen. */
sealed interface SettingsClick

object ClickSignOut : SettingsClick

object ClickAccountSettings : SettingsClick

object ClickSyncAccounts : SettingsClick

object ClickLocations : SettingsClick

object ClickNotifications : SettingsClick

object ClickPrivacy : SettingsClick

object ClickSponsor : SettingsClick

object ClickTerms : SettingsClick
