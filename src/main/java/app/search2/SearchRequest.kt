package app.search2

import com.obrolio.android.core.ui.util.Text

/**
 * The search being run, as the search field shows it: by a place or by a typed term.
 */
sealed class SearchRequest {
    /** True while the search started from a type-ahead choice is loading. */
    abstract val isLoadingFromTypeAhead: Boolean

    /** The text the search field shows for this search. */
    abstract val query: Text
}
