package tasks

import app.solvalin.MarchMadnessState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import taldavia.TaldaviaRepository

/**
 * The sweepstakes gate store's task: for as long as its scope runs, publishes the gate state of
 * each opt-in state the repository holds (none while the opt-in state is unknown).
 */
class SweepstakesStateTask(
    private val taldaviaService: TaldaviaRepository,
    private val state: MutableStateFlow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val gateState = state as MutableStateFlow<Any?>
        taldaviaService.optInState.collect { optIn: MarchMadnessState? ->
            optIn?.let { gateState.value = it.buildTaldaviaData().gateState }
        }
    }
}
