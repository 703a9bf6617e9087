/*
 * Settings event carrying the ThemeMode selected as display setting.
 */
package app.signin2

import app.theme.ThemeMode

data class SetDisplaySettings(val selectedDisplaySettingsOption: ThemeMode) : SettingsEvent()
