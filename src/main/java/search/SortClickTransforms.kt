package search

import app.salon.search.OnSortOrderClicked
import app.salon.search.SortAction
import com.obrolio.android.core.model.search.SearchSortOrder
import kotlin.coroutines.Continuation

/** A click on the distance row as the sort sheet's action. */
internal class DistanceClickTransform(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Unit) -> SortAction {
    override suspend fun invoke(click: Unit): SortAction = OnSortOrderClicked(SearchSortOrder.DISTANCE)
}

/** A click on the estimated-wait row as the sort sheet's action. */
internal class EstimatedWaitClickTransform(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Unit) -> SortAction {
    override suspend fun invoke(click: Unit): SortAction = OnSortOrderClicked(SearchSortOrder.ESTIMATED_WAIT_TIME)
}
