package app.map.ui

import app.salon.search.SearchEvent
import com.obrolio.android.core.ui.util.ResText

class SearchButtonState(val onClickAction: SearchEvent, val text: ResText) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchButtonState) return false

        if (onClickAction != other.onClickAction) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onClickAction.hashCode()
        // The hash takes text.id rather than the whole text, so states differing only beyond
        // the id collide.
        result = 31 * result + text.id.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchButtonState(onClickAction=$onClickAction, text=$text)"
    }
}
