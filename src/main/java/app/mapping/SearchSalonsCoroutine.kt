/*
 * Turns the latest favorites, recently visited and search results, plus the current modifiers,
 * into one SalonSearchState. The filter first picks which list to show. That list is then sorted
 * by the chosen order and its favorites are marked, while keeping whether it was loading, loaded
 * or failed. Data already present in a loading or error result is processed the same way, so
 * partial lists stay visible. The unfiltered search list is kept separately for analytics.
 */
package app.mapping

import app.result.DataResult
import app.result.ErrorResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.search.SalonFilterType
import app.search.SalonSearchState
import app.security.UiSupport
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonStatus

internal fun searchSalonsCoroutine(
    repository: SalonSearchRepository,
    favoriteSalons: DataResult<List<Salon>>,
    recentlyVisitedSalons: DataResult<List<Salon>>,
    modifiers: SearchModifiers,
    searchSalons: DataResult<List<Salon>>,
): SalonSearchState {
    val transformer = repository.salonSearchTransformer
    val filterType = modifiers.filterType
    val sortOrder = modifiers.sortOrder
    // With no filter the search results pass through unchanged. FAVORITE and RECENTLY_VISITED
    // replace them with their own lists, so the shown state then follows those lists rather than
    // the search.
    val filteredResults = when (filterType) {
        null -> {
            searchSalons
        }

        SalonFilterType.FAVORITE -> {
            favoriteSalons
        }

        // Only this filter narrows the search results themselves, and it keeps the result's state:
        // an error stays an error, with its remaining data filtered.
        SalonFilterType.OPEN_NOW -> {
            when (searchSalons) {
                is ErrorResult -> {
                    ErrorResult(
                        error = searchSalons.error,
                        data = searchSalons.data?.filterSalons(),
                    )
                }

                is LoadedResult -> {
                    LoadedResult(data = searchSalons.data.filterSalons())
                }

                is LoadingResult -> {
                    LoadingResult(searchSalons.data?.filterSalons())
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        SalonFilterType.RECENTLY_VISITED -> {
            recentlyVisitedSalons
        }

        else -> throw NoWhenBranchMatchedException()
    }
    val salons = filteredResults.data
    // Null data in a loading or error result stays null rather than becoming an empty list.
    val transformedResults = when (
        filteredResults
    ) {
        is ErrorResult -> {
            ErrorResult(
                error = filteredResults.error,
                data = salons?.let {
                    UiSupport.markFavoriteSalons(
                        appSalons = UiSupport.sortSalons(
                            it as List<Any?>,
                            sortOrder,
                        ) as List<Salon>, favoriteSalons = favoriteSalons.data as List<Salon>?
                    )
                },
            )
        }

        is LoadedResult -> {
            LoadedResult(
                data = UiSupport.markFavoriteSalons(
                    appSalons = UiSupport.sortSalons(
                        filteredResults.data as List<Any?>,
                        sortOrder,
                    ) as List<Salon>, favoriteSalons = favoriteSalons.data as List<Salon>?
                ),
            )
        }

        is LoadingResult -> {
            LoadingResult(
                data = salons?.let {
                    UiSupport.markFavoriteSalons(
                        appSalons = UiSupport.sortSalons(
                            it as List<Any?>,
                            sortOrder,
                        ) as List<Salon>, favoriteSalons = favoriteSalons.data as List<Salon>?
                    )
                },
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }

    // salonsForAnalytics always comes from the raw search results, even when a filter showed
    // favorites or recent salons instead.
    return SalonSearchState(
        filterType = filterType,
        results = transformedResults,
        salonsForAnalytics = searchSalons.data as List<Salon>?,
        sortOrder = sortOrder
    )
}

// Keeps salons that are open (and not walk-in only), closing soon or available
private fun Any.filterSalons(): List<Salon> = (
    (this as List<Salon>).filter {
        // A salon whose statusAndWaitTime is null has no status and is dropped, as is an open
        // salon flagged as not responding.
        val status = it.statusAndWaitTime?.status

        (
            status is SalonStatus.Open && !status.isNotResponding
        ) ||
            (status is ClosingSoonStatus) ||
            (status is AvailableStatus)
    }
)
