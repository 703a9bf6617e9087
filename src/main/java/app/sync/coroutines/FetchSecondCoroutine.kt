/*
 * Creates a new empty change list and passes it to the repository's collect call as a FetchAction
 * with the filter and selector 2.
 */
package app.sync.coroutines

import Y.Y_2
import kotlinx.coroutines.CoroutineScope

class FetchSecondCoroutine(
    val parent: AppContext,
    val filter: Y_2,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val changeSet = ArrayList<Any?>()
        parent.dataRepository.collect(FetchAction(changeSet, filter, 2))
    }
}
