/*
 * Parcelable snapshot of the check-in screen: progress details, type, step, optional result and
 * two dialog flags. writeToParcel writes the fields in a fixed order, and the creator must read
 * them back in that same order.
 */
package app.checkin8

import android.os.Parcel
import android.os.Parcelable
import app.checkin5.CheckInResult
import app.checkin7.ParcelCreator
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.CheckInType

internal data class InternalState(
    val checkInProgressDetails: CheckInProgressDetails,
    val checkInProgressType: CheckInType,
    val checkInProgress: CheckInProgressState,
    val checkInResult: CheckInResult?,
    val shouldShowErrorDialog: Boolean,
    val showingConfirmExitDialog: Boolean
) : Parcelable {
    /**
     * No file descriptors are included, so the contents mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(checkInProgressDetails, flags)
        // Enums are written as their names rather than ordinals.
        dest.writeString(checkInProgressType.name)
        dest.writeString(checkInProgress.name)
        dest.writeParcelable(checkInResult, flags)
        // Booleans are encoded as 1 for true and 0 for false.
        dest.writeInt(if (shouldShowErrorDialog) 1 else 0)
        dest.writeInt(if (showingConfirmExitDialog) 1 else 0)
    }

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")  // Used by Parcelable reflection -- do not remove
        @JvmField
        val CREATOR: Parcelable.Creator<InternalState> =
            ParcelCreator(6) as Parcelable.Creator<InternalState>
    }
}
