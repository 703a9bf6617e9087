/*
 * Wraps a selected ThemeMode as one kind of DisplaySettingsAction.
 */
package app.signin2

import app.theme.ThemeMode

data class DisplaySettingsOptionClicked(val selectedDisplaySettingsOption: ThemeMode) : DisplaySettingsAction()
