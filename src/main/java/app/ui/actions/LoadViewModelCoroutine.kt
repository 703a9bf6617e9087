/*
 * Sends LoadAction to the view model's actor, suspending until the channel accepts it.
 */
package app.ui.actions

import app.signin2.LoadAction
import app.signin2.SalonListViewModel
import kotlinx.coroutines.CoroutineScope

class LoadViewModelCoroutine(
    val viewModel: SalonListViewModel,
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.actor.send(LoadAction)
    }
}
