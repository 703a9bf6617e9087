package app.search2

import app.search.SalonFilterType
import com.obrolio.android.core.ui.util.ResText

/**
 * A search filter chip (FavoriteFilter, RecentlyVisitedFilter, OpenNowFilter): which filter it
 * is, its label, and whether it is selected.
 */
abstract class SalonNameState {
    abstract fun isSelected(): Boolean

    abstract fun getType(): SalonFilterType

    abstract fun getLabel(): ResText
}
