/*
 * Carries a SearchSortOrder into the sort sheet as a Parcelable. The order is written as the enum
 * constant's name and restored with valueOf.
 */
package search

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.model.search.SearchSortOrder

data class SearchSortsBottomSheetDialogFragmentArguments(
    val searchSortOrder: SearchSortOrder
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name ties restore to constant names: renaming a constant makes older parcels
        // fail in valueOf.
        dest.writeString(searchSortOrder.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSortsBottomSheetDialogFragmentArguments> =
            object : Parcelable.Creator<SearchSortsBottomSheetDialogFragmentArguments> {
                override fun createFromParcel(source: Parcel): SearchSortsBottomSheetDialogFragmentArguments =
                    SearchSortsBottomSheetDialogFragmentArguments(
                        searchSortOrder = SearchSortOrder.valueOf(source.readString()!!)
                    )

                override fun newArray(size: Int): Array<SearchSortsBottomSheetDialogFragmentArguments?> =
                    arrayOfNulls(size)
            }
    }
}
