package app.common

import androidx.appcompat.app.AppCompatDelegate
import app.signin2.SetDisplaySettings
import app.theme.ThemeMode

/**
 * A settings fragment's handler of its view model's events; kind 5 is the display settings
 * screen's: a chosen display setting is applied to the app's night mode, other events are ignored.
 */
class Ignore(private val kind: Int, private val fragment: Any) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is SetDisplaySettings) {
            val nightMode = when (event.selectedDisplaySettingsOption) {
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
    }
}
