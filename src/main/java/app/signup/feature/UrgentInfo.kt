/*
 * Urgent banner data parcelled by hand: the message, the banner type by enum name, and the loading
 * flag as 1 or 0.
 */
package app.signup.feature

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.model.home.UrgentBannerType

data class UrgentInfo(
    val message: String?,
    val type: UrgentBannerType,
    val isLoading: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
        writeString(type.name)
        writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrgentInfo> {
            override fun createFromParcel(source: Parcel): UrgentInfo = UrgentInfo(
                source.readString(),
                UrgentBannerType.valueOf(source.readString()!!),
                source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<UrgentInfo?> = arrayOfNulls(size)
        }
    }
}
