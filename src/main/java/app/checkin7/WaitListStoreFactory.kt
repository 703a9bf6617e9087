/*
 * Builds the wait-list sheet's store. The store framework owns the scope, action channel, state
 * flow, event channel and saved state, and passes them in through coroutineScope. The factory adds
 * its three injected dependencies and returns a new WaitListViewModel for each call.
 */
package app.checkin7

import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import details.DetailsTransformerHolder
import featureflags.FeatureFlagManager
import home.WaitListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the wait-list sheet's (CheckInFragment2's) store, home.WaitListViewModel, which reads the sheet's arguments. */
class WaitListStoreFactory(
    private val featureFlagManager: FeatureFlagManager,
    private val dataLayer: DataLayer,
    private val transformer: DetailsTransformerHolder,
) : StateCollectorOwner {

    /**
     * Only the outer types are checked at runtime. The WaitListAction, WaitListState and
     * WaitListEvent element types are erased, so a store wired with other element types would fail
     * when an element is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase =
        WaitListViewModel(
            scope,
            actionChannel as Yc.y_2<app.checkin8.WaitListAction>,
            mutableStateFlow as Zc.j0_2<app.checkin8.WaitListState>,
            eventChannel as Yc.k<app.checkin8.WaitListEvent>,
            savedStateMap,
            featureFlagManager,
            dataLayer,
            transformer,
        )
}
