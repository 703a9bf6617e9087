package app.search2

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator of the search screen's parcelled alerts and saved state; type selects which class is
 * built (each class's CREATOR passes its own number). Each branch reads fields in exactly the order
 * the matching writeToParcel wrote them.
 */
class SearchParcelCreator(private val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        3 -> ErrorLocationSearchResults(
            lastSearchRetry = parcel.readInt() != 0
        )
        4 -> ErrorRectSearchResults(
            lastSearchRetry = parcel.readInt() != 0,
            lastMapArea = parcel.readString()
        )
        5 -> ErrorTermSearchResults(
            lastSearchRetry = parcel.readInt() != 0,
            term = parcel.readString()
        )
        6 -> LocationUnavailable(parcel.readInt() != 0)
        7 -> {
            parcel.readInt()
            RequiresPermissionState
        }
        8 -> {
            parcel.readInt()
            RequiresServicesState
        }
        // The enum is restored by its name.
        1 -> SheetValue.valueOf(parcel.readString()!!)
        25 -> SearchTextEntryState(
            cancelVisibilityFraction = parcel.readFloat(),
            middleSpacerRawDp = parcel.readFloat(),
            visibilityFraction = parcel.readFloat()
        )
        else -> throw IllegalArgumentException("Unknown parcel type " + type)
    }

    override fun newArray(size: Int): Array<out Any?> = when (type) {
        3 -> arrayOfNulls<ErrorLocationSearchResults>(size)
        4 -> arrayOfNulls<ErrorRectSearchResults>(size)
        5 -> arrayOfNulls<ErrorTermSearchResults>(size)
        6 -> arrayOfNulls<LocationUnavailable>(size)
        7 -> arrayOfNulls<RequiresPermissionState>(size)
        8 -> arrayOfNulls<RequiresServicesState>(size)
        1 -> arrayOfNulls<SheetValue>(size)
        25 -> arrayOfNulls<SearchTextEntryState>(size)
        else -> throw IllegalArgumentException("Unknown parcel type " + type)
    }
}
