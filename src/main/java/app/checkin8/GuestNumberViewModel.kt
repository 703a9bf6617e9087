/*
 * Keeps the selected guest number in a flow held by taggedHolder, starting at GuestNumber.ONE.
 * Each value is fed through TransformFlow into a CheckInDialogStateCollector that writes into the
 * shared state. A guest-number click sets the selection and also emits OnGuestNumberSelected. A
 * view-created action only sets the value, with no event. CheckInEventDefault emits the default UI
 * event.
 */
package app.checkin8

import app.salon.search.TransformFlow
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import com.obrolio.android.core.model.home.GuestNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GuestNumberViewModel(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    state: MutableStateFlow<*>,
    eventChannel: EventChannel,
    taggedHolder: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    kind: Int,
) : StateHolderBase(
    scope,
    actionChannel,
    state,
    eventChannel,
    taggedHolder,
    featureFlagManager,
) {

    private val mutableSelectedGuestNumberFlow: MutableStateFlow<GuestNumber> by taggedHolder.stateIn(
        GuestNumber.ONE
    )

    /**
     * The collector is launched in scope during construction, so it keeps running until scope is
     * cancelled.
     */
    init {
        TransformFlow(mutableSelectedGuestNumberFlow, 2)
            .onEach(CheckInDialogStateCollector(state, null) as suspend (Any?) -> Unit)
            .launchIn(scope)
    }

    /**
     * Any other action type falls through and is ignored.
     */
    override fun handleAction(action: Any) {
        when (action) {
            is CheckInEventDefault -> emitEvent(CheckInUiEventDefault.INSTANCE)
            is OnGuestNumberClickedAction -> {
                mutableSelectedGuestNumberFlow.value = action.guestNumber
                emitEvent(
                    OnGuestNumberSelected(
                        guestNumber = action.guestNumber,
                    )
                )
            }
            is OnViewCreatedAction -> mutableSelectedGuestNumberFlow.value = action.guestNumber
        }
    }
}
