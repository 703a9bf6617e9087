/*
 * Checked-in source valued "Map Focused" under SearchCheckedInSourceBase that holds a
 * SearchSource. Its equality, hash and parcel data depend only on that search source.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.SearchSource

class SearchMapFocusedSource(override val searchSource: SearchSource) : SearchCheckedInSourceBase() {
    override val value = "Map Focused"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchMapFocusedSource) return false

        if (searchSource != other.searchSource) return false

        return true
    }

    override fun hashCode(): Int {
        return searchSource.hashCode()
    }

    /**
     * Prints MapFocused(...), the same text SalonMapFocusedSource prints for the same search
     * source, so log output alone does not show which type it is.
     */
    override fun toString(): String {
        return "MapFocused(searchSource=$searchSource)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchSource.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchMapFocusedSource> = ParcelCreator(13)
    }
}
