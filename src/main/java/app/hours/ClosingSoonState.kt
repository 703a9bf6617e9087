/*
 * Parcelable closing-time text plus the minutes left until closing.
 */
package app.hours

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClosingSoonState(
    val closingTime: Text,
    val minutesTillClose: Long
) : Parcelable
