/*
 * Sealed checked-in source parent whose subclasses each carry the SearchSource they came from.
 */
package app.analytics.source

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SearchSource

sealed class SearchCheckedInSourceBase : CheckedInSource() {
    abstract val searchSource: SearchSource
}
