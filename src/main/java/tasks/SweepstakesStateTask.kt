package tasks

import app.solvalin.MarchMadnessState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import taldavia.TaldaviaRepository

/**
 * The sweepstakes gate store's task (a suspending block of its scope): for as long as the scope
 * runs, publishes the gate state of each opt-in state the repository holds (none while the opt-in
 * state is unknown).
 */
class SweepstakesStateTask(
    private val taldaviaService: TaldaviaRepository,
    private val state: MutableStateFlow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val gateState = state as MutableStateFlow<Any?>
        taldaviaService.optInState.collect { optIn: MarchMadnessState? ->
            optIn?.let { gateState.value = it.buildTaldaviaData().gateState }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}
