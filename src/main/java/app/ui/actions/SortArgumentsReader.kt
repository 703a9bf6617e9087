/*
 * Pulls the SearchSortArguments parcelable out of the sort sheet fragment's argument bundle; a
 * missing bundle or a null parcelable ends in IllegalStateException.
 */
package app.ui.actions

import app.ui2.Bundles as ListItemState2
import android.os.Build
import android.os.Parcelable
import search.SearchSortArguments
import search.SearchSortOrdersBottomSheetDialogFragment
import kotlin.IllegalStateException

/** Reads the sort sheet's arguments (kind 18 of the merged action runner). */
class SortArgumentsReader(
    val target: Any?,
) : () -> SearchSortArguments {
    override fun invoke() = (target as SearchSortOrdersBottomSheetDialogFragment).arguments
            ?.let {
                // On API 33 and up the read goes through readParcelableArgs; older levels read the
                // key arguments_key directly.
                val parcelableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ListItemState2.readParcelableArgs(it).let { value -> value as Parcelable? }
                } else {
                    it.getParcelable<Parcelable>("arguments_key")
                }
                // A null result here falls through to the throw below.
                parcelableExtra as SearchSortArguments?
            }
            ?: throw IllegalStateException("Failed to Find arguments. Did you use newInstance?")
}
