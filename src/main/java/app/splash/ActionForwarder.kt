/*
 * Turns incoming actions into one-shot events, depending on a mode fixed at construction. The
 * handleAction override branches on mode first and only then looks at the action. Modes 0 and 1
 * ignore every action. Mode 2 expects OnViewInitiallyCreated. Any other mode expects a
 * ScreenAction and maps each of its three cases to a matching event. No state is kept beyond the
 * mode.
 */
package app.splash

import app.checkin8.Dismiss
import app.checkin8.DismissEvent
import app.checkin8.Navigate
import app.checkin8.NavigateEvent
import app.checkin8.NavigateToMessage
import app.checkin8.OnViewInitiallyCreated
import app.checkin8.Retry
import app.checkin8.RetryEvent
import app.checkin8.ScreenAction
import app.store.ActionChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// The mode selects which screen's actions this holder handles.
internal class ActionForwarder(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    mutableState: MutableStateFlow<*>,
    eventChannel: ActionChannel,
    taggedHolder: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    @JvmField val mode: Int = 0,
) : StateHolderBase(scope, actionChannel, mutableState, eventChannel, taggedHolder, featureFlagManager) {
    override fun handleAction(action: Any) {
        when (mode) {
            // These screens define no actions.
            0 -> Unit
            1 -> Unit
            2 -> {
                // In mode 2 any other action type fails this cast with a ClassCastException, so
                // callers must send only this action here.
                val viewCreated = action as OnViewInitiallyCreated
                val messageId = viewCreated.messageId
                // A view created without a message id emits nothing.
                if (messageId != null) {
                    emitEvent(NavigateToMessage(messageId))
                }
            }
            else -> {
                // Any action that is not a ScreenAction fails this cast.
                when (action as ScreenAction) {
                    Dismiss -> { emitEvent(DismissEvent) }
                    Retry -> { emitEvent(RetryEvent) }
                    is Navigate -> { emitEvent(NavigateEvent()) }
                }
            }
        }
    }
}
