/*
 * Checked-in source valued "Search Details" that keeps the originating SearchSource.
 * SalonSourceBase builds a fresh one on each read for kind-1 salon sources, so equality rests on
 * that search source, not on identity.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.SearchSource

class SearchDetailsSource(override val searchSource: SearchSource) : SearchCheckedInSourceBase() {
    override val value = "Search Details"

    /**
     * Two instances with equal search sources are equal, such as two built from
     * SalonListSource(s).checkedInSource; other types never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchDetailsSource) return false

        if (searchSource != other.searchSource) return false

        return true
    }

    override fun hashCode(): Int {
        return searchSource.hashCode()
    }

    override fun toString(): String {
        return "Details(searchSource=$searchSource)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchSource.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDetailsSource> = ParcelCreator(12)
    }
}
