/*
 * Defers one of two computations behind a no-argument function, chosen by caseIndex, with the four
 * constructor slots cast to whatever that case needs. Case 0 asks the repository's data layer for
 * salons inside a map area. Any other index builds a SearchModeController whose sheet state wraps
 * the snapshot's results in a paging controller. A slot holding the wrong type fails its cast, and
 * a null slot fails its !! when invoked.
 */
package app.mapping

import H.G_2
import android.os.Parcelable
import app.search2.PagerScrollController
import app.search2.SalonSheetState
import app.search2.SearchModeController
import app.search2.SearchSnapshot
import app.search2.SuspendableSource
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.core.model.location.LatLong

class MapPagerLambda(
    val owner: Any?,
    val centerLatLong: Any?,
    val northwestLatLong: Any?,
    val southeastLatLong: Parcelable?,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val salonSearchRepository = owner as SalonSearchRepository
                val centerLatLong = centerLatLong!! as LatLong
                val northwestLatLong = northwestLatLong!! as LatLong
                val southeastLatLong = southeastLatLong!! as LatLong
                // The final argument caps the request at 50 salons.
                salonSearchRepository.dataLayer
                    .salonsInBounds(
                        centerLatLong,
                        northwestLatLong,
                        southeastLatLong,
                        50,
                    )
            }

            else -> {
                // The slots are reused here: the LatLong-named fields carry the density value, the
                // paging source and the screen configuration, and owner carries the snapshot.
                val density = centerLatLong!! as e1.b_2
                val pagerImplementationState = northwestLatLong!! as SuspendableSource
                val searchSnapshot = owner as SearchSnapshot
                SearchModeController(
                    currentSearchSnapshot = searchSnapshot,
                    salonSheetState =
                        SalonSheetState(
                            density,
                            searchSnapshot.results,
                            PagerScrollController(
                                launchedFromMap = searchSnapshot.results.firstSalonLoaded,
                                pagingSource = pagerImplementationState,
                            ),
                            southeastLatLong!! as ScreenConfig,
                        ),
                    listSpacing = G_2(0, 3, 0),
                    recenterMap = false,
                )
            }
        }
}
