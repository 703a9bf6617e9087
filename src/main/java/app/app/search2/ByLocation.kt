/*
 * A search request whose query is the location text it was given.
 */
package app.search2

import com.obrolio.android.core.ui.util.Text

data class ByLocation(
    override val isLoadingFromTypeAhead: Boolean,
    val location: Text,
) : SearchRequest() {
    override val query: Text
        get() = location
}
