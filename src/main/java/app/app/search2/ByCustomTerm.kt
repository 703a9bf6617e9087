/*
 * A search request whose query is simply the custom term it holds.
 */
package app.search2

import app.text.StringText
import com.obrolio.android.core.ui.util.Text

data class ByCustomTerm(
    override val isLoadingFromTypeAhead: Boolean,
    val term: StringText,
) : SearchRequest() {
    override val query: Text
        get() = term
}
