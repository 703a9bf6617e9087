package app.search2

import app.text.Text

data class ByLocation(
    override val isLoadingFromTypeAhead: Boolean,
    val location: Text,
) : SearchRequest() {
    /**
     * query is the location text itself.
     */
    override val query: Text
        get() = location
}
