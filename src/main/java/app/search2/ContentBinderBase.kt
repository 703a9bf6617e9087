package app.search2

import com.obrolio.android.core.ui.util.Text
import w7.H_2

/**
 * Base of the search screen's chips state (Loading), results states (Loaded, ResultState,
 * LoadingState2), labelled filters (LabelledFilter) and statuses (EventStatus), read through
 * SearchState.chipsState and resultsState. Each subclass overrides what it has: a filter its
 * label, a results state its rows, a chips state its filters.
 */
abstract class ContentBinder {
    open fun displayLabel(): Text? = null

    open fun getItems(): List<SearchPresentation> = emptyList()

    /** A chips state's filters, and whether they are still loading. */
    open val filters: Set<SalonNameState>
        get() = emptySet()

    open val isLoading: Boolean
        get() = false

    companion object {
        /**
         * This is one shared instance, created when the companion is initialised. Its ten flags
         * are positional.
         */
        @JvmField
        val mapUiSettings: H_2 = H_2(false, false, false, false, false, true, true, false, false, true)
    }
}
