/*
 * Parcelable holder for the chosen theme mode; toString labels it InternalState.
 */
package app.signin2

import android.os.Parcelable
import app.theme.ThemeMode
import kotlinx.parcelize.Parcelize

@Parcelize
public data class DisplaySettingsOptionState(
    val selectedDisplaySettingsOption: ThemeMode,
) : Parcelable {
    override fun toString(): String =
        "InternalState(selectedDisplaySettingsOption=$selectedDisplaySettingsOption)"
}
