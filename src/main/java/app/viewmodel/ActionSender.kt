/*
 * Sends one fixed value into the owner's unlimited pendingActions channel, so the send never
 * suspends.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class ActionSender(
  private val owner: StateViewModel,
  private val value: Any
){
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.pendingActions.send(value)
    }

}
