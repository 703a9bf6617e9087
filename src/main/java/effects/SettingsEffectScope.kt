package effects

import androidx.appcompat.app.AppCompatDelegate
import app.signin2.DisplaySettingsOptionState
import app.theme.ThemeMode

/**
 * Applies the display setting a state carries to the app's night mode, and hands the state on.
 */
class SettingsEffectScope {
    fun updateDisplaySettings(state: DisplaySettingsOptionState): DisplaySettingsOptionState {
        val nightMode = when (state.selectedDisplaySettingsOption) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
        return state
    }
}
