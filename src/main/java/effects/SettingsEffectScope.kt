package effects

import account.profile.AutomaticThemeOption
import account.profile.DarkThemeOption
import account.profile.LightThemeOption
import app.signin2.DisplaySettingsOptionState
import app.signin2.DisplaySettingsState
import app.theme.ThemeMode

/**
 * Maps the display settings screen's internal state (the selected option) to the rows the screen
 * shows: light, dark and automatic, the selected one marked. [kind] is the number the settings
 * fragment's injector builds it with.
 */
class SettingsEffectScope(val kind: Int = 0) {
    fun updateDisplaySettings(state: DisplaySettingsOptionState): DisplaySettingsState {
        val selected = state.selectedDisplaySettingsOption
        return DisplaySettingsState(
            listOf(
                LightThemeOption(selected == ThemeMode.LIGHT),
                DarkThemeOption(selected == ThemeMode.DARK),
                AutomaticThemeOption(selected == ThemeMode.AUTOMATIC),
            )
        )
    }
}
