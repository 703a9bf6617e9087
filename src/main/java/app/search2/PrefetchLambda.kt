/*
 * Suspend callable that runs an operation on the sheet view model's list state with the stored
 * request type, ignoring its scope argument.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope

class PrefetchLambda(
    private val source: SheetViewModel,
    private val requestType: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val listState = source.listState
        listState.d(B.q0_2.Default, H.D_2(listState, requestType, 0, null))
    }
}
