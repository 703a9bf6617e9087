/*
 * Parcelable state of a salon search: an optional filter, results wrapped in a DataResult, an
 * optional salon list for analytics, and the sort order.
 */
package app.search

import android.os.Parcelable
import app.result.DataResult
import app.result.LoadingResult
import com.obrolio.android.core.model.search.SearchSortOrder
import kotlinx.parcelize.Parcelize
import com.obrolio.android.core.model.webservices.result.Salon

@Parcelize
data class SalonSearchState(
    val filterType: SalonFilterType?,
    val results: DataResult<List<SalonWithFavorite>>,
    val salonsForAnalytics: List<Salon>?,
    val sortOrder: SearchSortOrder
) : Parcelable {

    companion object {
        /**
         * Starting state, with no filter, no analytics salons, LoadingResult(null) as results and
         * distance sort order.
         */
        val DEFAULT: SalonSearchState =
            SalonSearchState(null, LoadingResult(null), null, SearchSortOrder.DISTANCE)
    }
}
