package app.loading

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text

// The three store types of the salon button under the names its Kotlin files use.
typealias SearchTermBlock = Icon
typealias AppTitle = Title
typealias AppAction = Action

/** Name line while loading. */
object SearchNearbyBlock : Icon() {
    override fun describeContents(): Int = 0

    // The creator reads one int and hands back this object.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<Any> = SalonParcelableCreator(1)
}

/**
 * Loaded salon details: address, distance, hours and status texts, the venue status and whether
 * the details show as selected.
 */
data class DistanceInfo(
    val addressText: Text?,
    val distanceText: Text?,
    val hoursText: Text?,
    val statusText: Text?,
    val venueStatus: VenueStatus,
    val isSelected: Boolean,
) : Title() {
    override fun describeContents(): Int = 0

    // The write order must match the kind 2 reads in SalonParcelableCreator.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(addressText, flags)
        dest.writeParcelable(distanceText, flags)
        dest.writeParcelable(hoursText, flags)
        dest.writeParcelable(statusText, flags)
        dest.writeString(venueStatus.name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = SalonParcelableCreator(2)
    }
}

/** Salon details while loading. */
object AnchorState : Title() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<Any> = SalonParcelableCreator(3)
}

/** Loaded wait time text and whether it is available. */
data class ServiceBadge(val waitTimeText: Text?, val isAvailable: Boolean) : Action() {
    override fun describeContents(): Int = 0

    // The flag is written before the text, as the kind 4 reads expect.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeParcelable(waitTimeText, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = SalonParcelableCreator(4)
    }
}

/** Wait time while loading. */
object AccountAction : Action() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<Any> = SalonParcelableCreator(5)
}
