/*
 * Search destination holding a SearchSource and a SearchViewType; it names a search fragment class
 * and is created through DirectionsParcelCreator(15).
 */
package app.navigation.destinations

import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.navigation.model.SearchDirections

data class SearchRootDirections(
    val source: SearchSource,
    val searchViewType: SearchViewType
) : SearchDirections() {
    override val className: String = "com.obrolio.android.search.ui.fragment.SearchFragment"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the two name strings are written, source first, so a reader must take them in this
        // same order and look each value up by its name.
        dest.writeString(source.name)
        dest.writeString(searchViewType.name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Root(source=$source, searchViewType=$searchViewType)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRootDirections> = DirectionsParcelCreator(15) as Parcelable.Creator<SearchRootDirections>
    }
}
