/*
 * Rebuilds the salon line states from a Parcel, with one class serving six types and kind picking
 * which. Reads must follow the order that the matching writeToParcel wrote. Kind 0 does so for
 * SalonNameLineState: an int flag, then the name, then the description.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text

/**
 * Parcelable creator shared by the salon line states; [kind] selects the type that is created.
 */
class SalonParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> SalonNameLineState(
                isFavorite = parcel.readInt() != 0,
                salonName = parcel.readParcelable(SalonNameLineState::class.java.classLoader),
                salonNameContentDescription = parcel.readParcelable(SalonNameLineState::class.java.classLoader),
            )
            // Kinds 1 and 3, and any kind outside 0 to 4, read one int and drop it, then return
            // the shared object, so nothing in the parcel changes the result.
            1 -> {
                parcel.readInt()
                SearchNearbyBlock
            }
            2 -> {
                val statusText: Text? = parcel.readParcelable(DistanceInfo::class.java.classLoader)
                val secondText: Text? = parcel.readParcelable(DistanceInfo::class.java.classLoader)
                val thirdText: Text? = parcel.readParcelable(DistanceInfo::class.java.classLoader)
                val fourthText: Text? = parcel.readParcelable(DistanceInfo::class.java.classLoader)
                // A null or unknown status name fails here: !! throws on null, and valueOf throws
                // for a name that VenueStatus lacks.
                val status = VenueStatus.valueOf(parcel.readString()!!)
                val flag = parcel.readInt() != 0
                DistanceInfo(statusText, secondText, thirdText, fourthText, status, flag)
            }
            3 -> {
                parcel.readInt()
                AnchorState
            }
            4 -> {
                // Kind 4 reads its flag before its text, the reverse of the order kind 2 uses.
                val flag = parcel.readInt() != 0
                val text: Text? = parcel.readParcelable(ServiceBadge::class.java.classLoader)
                ServiceBadge(text, flag)
            }
            else -> {
                parcel.readInt()
                AccountAction
            }
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<SalonNameLineState>(size) as Array<Any?>
            1 -> arrayOfNulls<SearchNearbyBlock>(size) as Array<Any?>
            2 -> arrayOfNulls<DistanceInfo>(size) as Array<Any?>
            3 -> arrayOfNulls<AnchorState>(size) as Array<Any?>
            4 -> arrayOfNulls<ServiceBadge>(size) as Array<Any?>
            else -> arrayOfNulls<AccountAction>(size) as Array<Any?>
        }
    }
}
