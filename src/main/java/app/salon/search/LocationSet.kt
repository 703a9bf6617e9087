/*
 * Search event carrying a list of parcelable locations and a focused-salon flag. Equality, hashing
 * and parcelling are written by hand because this is a plain class, not a data class.
 */
package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

internal class LocationSet(
    val locations: List<Parcelable>,
    val hasFocusedSalon: Boolean,
) : SearchEventBase() {

    override fun describeContents(): Int = 0

    /**
     * Two sets are equal when their flags match and their lists hold equal elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocationSet) {
            return false
        }
        if (hasFocusedSalon != other.hasFocusedSalon) {
            return false
        }
        if (locations != other.locations) {
            return false
        }
        return true
    }

    /**
     * Consistent with equals. For example, true with an empty list gives 1231 * 31 + 1 = 38162.
     */
    override fun hashCode(): Int = hasFocusedSalon.hashCode() * 31 + locations.hashCode()

    override fun toString(): String = "Set(hasFocusedSalon=$hasFocusedSalon, locations=$locations)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (hasFocusedSalon) 1 else 0)
        // Size first, then each location, so the creator can rebuild the list.
        dest.writeInt(locations.size)
        for (location in locations) {
            dest.writeParcelable(location, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSet> = ModelParcelCreator(3)
    }
}
