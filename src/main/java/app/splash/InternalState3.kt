/*
 * Parcelable snapshot of the metadata values: an optional channel id, the app instance id and an
 * optional profile result. writeToParcel writes them in that order, and any creator reading them
 * back must follow the same order.
 */
package app.splash

import android.os.Parcel
import android.os.Parcelable
import app.checkin7.ParcelCreator
import app.home.model.ProfileResult

data class InternalState3(
    val airshipChannelId: String?,
    val appInstanceId: Int,
    val profileResult: ProfileResult?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(airshipChannelId)
        dest.writeInt(appInstanceId)
        // flags is passed through, so the nested profile result is written with the same write
        // flags.
        dest.writeParcelable(profileResult, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalState3> = ParcelCreator(3) as Parcelable.Creator<InternalState3>
    }
}
