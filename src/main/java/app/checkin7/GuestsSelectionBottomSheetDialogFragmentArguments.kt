/*
 * Parcelable wrapper for a GuestNumber, read back from fragment arguments under "arguments_key".
 */
package app.checkin7

import android.os.Parcelable
import com.obrolio.android.core.model.home.GuestNumber
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsSelectionArguments(
    val guestNumber: GuestNumber,
) : Parcelable
