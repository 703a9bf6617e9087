/*
 * Serves as an actor body: it builds a combined state flow from the actor scope, its channel and
 * the listener's view model, then sends every received action into a collector built over that
 * flow.
 */
package app.scope

import app.inapp.InAppMessageListener
import app.viewmodel.ActionLogCollector
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.flow.consumeAsFlow

class ActorScopeLauncher(
    private val receiver: InAppMessageListener,
) : suspend (ActorScope<Any>) -> Unit {

    override suspend operator fun invoke(scope: ActorScope<Any>) {
        val actionChannel = scope.channel
        val viewModel = receiver.actorViewModel
        val owner = receiver.stateCollectorOwner
        val combinedStateFlow = owner.stateIn(
            scope,
            actionChannel,
            viewModel.state,
            viewModel.sideEffectFlow,
            viewModel.initialScreenState,
        )
        // consumeAsFlow lets the flow be collected only once and cancels the channel when
        // collection ends, so this suspends for the actor's whole life.
        actionChannel.consumeAsFlow().collect(ActionLogCollector(combinedStateFlow))
    }
}
