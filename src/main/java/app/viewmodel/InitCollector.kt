/*
 * Collects the owner's pendingEffects through EffectCollector; consumeAsFlow permits only a single
 * collection of that channel.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow

class InitCollector(private val owner: StateViewModel){
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.pendingEffects.consumeAsFlow().collect(EffectCollector(owner))
    }
}
