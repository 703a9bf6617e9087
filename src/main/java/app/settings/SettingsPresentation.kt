package app.settings

import app.settings.items.SettingsEntry

/** The settings info screen as shown: its entries in display order. */
data class SettingsPresentation(val entries: List<SettingsEntry>)
