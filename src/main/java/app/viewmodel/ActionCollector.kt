/*
 * Runs a suspend block once and sends its result, null included, to the owner's effects.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class ActionCollector(
  private val owner: StateViewModel,
  private val block: suspend () -> Any?
){
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = block()
        owner.sendSuspend(result);
    }

}
