/*
 * Kind-1 salon source valued "Map" that keeps its SearchSource; SalonSourceBase turns it into a
 * SearchDetailsSource and SEARCH_DETAILS.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.SearchSource

class SalonMapSource(override val searchSource: SearchSource) : SalonSourceBase(1) {
    override val value = "Map"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalonMapSource) return false

        if (searchSource != other.searchSource) return false

        return true
    }

    /**
     * Hashes only the search source, matching equals; a SalonListSource on the same search gets
     * the same hash but still compares unequal.
     */
    override fun hashCode(): Int {
        return searchSource.hashCode()
    }

    override fun toString(): String {
        return "Map(searchSource=$searchSource)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchSource.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonMapSource> = ParcelCreator(21)
    }
}
