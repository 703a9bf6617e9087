/*
 * Supplies the empty-result title and message for a salon filter, picking both texts from the
 * filter type once at construction; it never shows a loading indicator.
 */
package app.search2

import app.search.SalonFilterType
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText

internal class FilteredSearchOption(
  val isTermSearch: Boolean,
  val filterType: SalonFilterType,
) :
    ResultState() {
    private val title: ResText
    private val subtitle: ResText

    override fun getTitle(): ResText = title

    override fun getMessage(): ResText = subtitle

    override fun isLoadingVisible(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilteredSearchOption) return false
        // isTermSearch affects only equality, hashing and toString, not which texts are shown.
        if (isTermSearch != other.isTermSearch) return false
        return filterType == other.filterType
    }

    override fun hashCode(): Int {
        var result = isTermSearch.hashCode()
        result = 31 * result + filterType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filtered(isTermSearch=$isTermSearch, filterType=$filterType)"
    }

    init {
        // Because title and subtitle are vals with no initializer, this when must cover every
        // SalonFilterType entry for the class to compile, so each type maps to exactly one title
        // and subtitle pair.
        when (filterType) {
            SalonFilterType.FAVORITE -> {
                title = ResText(R.string.no_favorite_salons_title)
                subtitle = ResText(R.string.no_favorite_salons_subtitle)
            }
            SalonFilterType.OPEN_NOW -> {
                title = ResText(R.string.no_open_salons_title)
                subtitle = ResText(R.string.no_open_salons_subtitle)
            }
            SalonFilterType.RECENTLY_VISITED -> {
                title = ResText(R.string.no_recent_salons_title)
                subtitle = ResText(R.string.no_recent_salons_subtitle)
            }
        }
    }
}
