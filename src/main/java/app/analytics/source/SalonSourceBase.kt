/*
 * Base for salon-details sources whose checked-in and favorite links follow from kind instead of
 * per-class overrides.
 */
package app.analytics.source

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.analytics.SearchSource

// kind 0: home screen sources, kind 1: search-based sources.
sealed class SalonSourceBase(val kind: Int) : SalonDetailsSource() {
    // Only the search-based sources (kind 1) carry a search source.
    open val searchSource: SearchSource
        get() = throw IllegalStateException()

    /**
     * Built on each read: kind 0 gives HomeDetailsSource, and any other kind calls searchSource,
     * so a non-zero kind subclass must override it or this throws IllegalStateException. For
     * example, SalonMapSource(s) yields a new SearchDetailsSource(s) that is equal to any other
     * built from s.
     */
    override val checkedInSource: CheckedInSource
        get() = when (kind) {
            0 -> HomeDetailsSource
            else -> SearchDetailsSource(searchSource)
        }

    /**
     * Unlike checkedInSource, this never reads searchSource, so it cannot throw.
     */
    override val favoriteSource: FavoriteSource
        get() = when (kind) {
            0 -> FavoriteSource.HOME_DETAILS
            else -> FavoriteSource.SEARCH_DETAILS
        }
}
