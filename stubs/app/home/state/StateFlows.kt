// Stand-in: kotlinx.coroutines.flow's state-flow functions under the relocated names app.home.state.StateFlows, SharingStarted, MutableStateHolder and SharedFlowCollector; each hands on to kotlinx.
package app.home.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

object StateFlows {
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: kotlinx.coroutines.flow.SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

object SharingStarted {
    val eagerly: kotlinx.coroutines.flow.SharingStarted = kotlinx.coroutines.flow.SharingStarted.Eagerly
}

/** The state flow read-only (asStateFlow). */
fun <T> MutableStateHolder(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** The state flow read-only, as a flow to combine (asStateFlow). */
fun <T> SharedFlowCollector(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
