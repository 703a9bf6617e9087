/*
 * Kind-1 salon source valued "Map Focused" that wraps a SearchSource. It shares its value with
 * SearchMapFocusedSource but is a SalonDetailsSource whose checked-in source, built by
 * SalonSourceBase, is a SearchDetailsSource.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.SearchSource

class SalonMapFocusedSource(override val searchSource: SearchSource) : SalonSourceBase(1) {
    override val value = "Map Focused"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalonMapFocusedSource) return false

        if (searchSource != other.searchSource) return false

        return true
    }

    override fun hashCode(): Int {
        return searchSource.hashCode()
    }

    override fun toString(): String {
        return "MapFocused(searchSource=$searchSource)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the search source's name as a string; the value and kind are fixed by the class
     * and take no parcel space.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchSource.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonMapFocusedSource> = ParcelCreator(22)
    }
}
