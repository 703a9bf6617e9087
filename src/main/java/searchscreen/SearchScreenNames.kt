package searchscreen

import app.salon.search.SearchEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The search screen as the sort sheet's parent. */
typealias SearchNearbyBlock = search.SearchSortOrdersBottomSheetDialogFragmentCallback

/**
 * The block SearchFragment dispatches: emits its one action to the view model's collector.
 * The continuation slot is the one the suspend block was created with (none here).
 */
class CheckInRestorationCreator(
    private val action: SearchEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<SearchEvent>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SearchEvent>) {
        collector.emit(action)
    }
}
