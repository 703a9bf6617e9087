package app.favorites.state

import com.obrolio.android.core.model.webservices.result.Salon

/**
 * What the favorites screen shows: the alert to show (null for none), the favorite salons in the
 * order shown with whether each is selected, and the screen's loading, editing and error flags.
 */
data class FavoriteScreenState(
    val alert: FavoritesAlert?,
    val salons: List<FavoriteSalonRow>,
    val isLoading: Boolean,
    val isEditing: Boolean,
    val isReorderLoading: Boolean,
    val isRemoveLoading: Boolean,
    val isError: Boolean,
)

/** A favorite salon's row; selected rows are removed by the remove button. */
data class FavoriteSalonRow(val salon: Salon, val isSelected: Boolean)

/** The favorites screen's alerts: a failed removal or a failed reorder. */
enum class FavoritesAlert { REMOVE_FAILED, REORDER_FAILED }
