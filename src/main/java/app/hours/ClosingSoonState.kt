package app.hours

import android.os.Parcelable
import app.text.Text
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be carried in a Bundle or saved state.
 */
@Parcelize
data class ClosingSoonState(
    val closingTime: Text,
    val minutesTillClose: Long
) : Parcelable
