/*
 * Implements the flow steps of the salon list pipeline as one untyped suspend function. Each call
 * casts its two arguments according to kind: p1 is the downstream FlowCollector, or the DragScope
 * for the drag block, and p2 is the upstream value, list or combined array. A failed cast throws,
 * so the caller must pair each kind with matching arguments and receiver.
 */
package app.salon.sync

import android.location.Location
import com.obrolio.android.core.model.webservices.result.Salon
import app.data.ListFlowSource
import app.flow.FailureFlow
import app.model.Selection
import app.repository.RepositoryImpl
import app.result.DataResult
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.salons.SalonListLoader
import app.settings.SearchOptions
import app.state.ScreenState
import app.util.combineResults
import app.util.valueOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import java.util.Locale

/**
 * Shared two-argument suspend step; [kind] selects which flow step runs:
 * 0 drag block, 1-3 flat-mapping steps, 4 map step, 5-7 combine steps.
 */
class SalonPipelineLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val forEachDelta: StateFlowCollector? = null,
) : suspend (Any?, Any?) -> Unit {

    /**
     * The drag block keeps the state as receiver and needs the delta collector, which only this
     * kind reads.
     */
    constructor(forEachDelta: StateFlowCollector, state: FlingLambdaState) : this(0, state, forEachDelta)

    constructor(transform: suspend (Any?) -> Any?) : this(4, transform)

    /**
     * Kind 7 has no branch of its own and is handled by the else branch with the two-argument
     * transform.
     */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(7, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The drag block hands the delta collector a handler built from the state and this
                // drag scope.
                val scope = p1 as DragScope
                (forEachDelta as StateFlowCollector).invoke(DeltaHandlerLambda(receiver as FlingLambdaState, scope, 1))
            }

            1 -> {
                val collector = p1 as FlowCollector<Any?>
                val selection = p2 as Selection?
                val flow: Flow<Any?> = if (selection != null) (receiver as RepositoryImpl).observe(selection.id) else flowOf(null)
                collector.emitAll(flow)
            }

            2 -> {
                val collector = p1 as FlowCollector<Any?>
                val list = p2 as List<*>
                collector.emitAll((receiver as ListFlowSource).observeAll(list))
            }

            3 -> {
                val collector = p1 as FlowCollector<Any?>
                val results = p2 as List<Result>
                // On success every salon keeps its other fields but has its wait time cleared
                // before being observed.
                val combined = when (val result = combineResults(results)) {
                    is Success -> Success((result.value as List<Salon>).map { salon -> salon.copy(waitTime = null) })
                    is FailureResult -> result
                }
                val loader = receiver as SalonListLoader
                val flow = when (combined) {
                    is Success -> loader.salonRepository.observeSalons(combined.value as List<Salon>)
                    is FailureResult -> {
                        // On failure, keep the salons of the results that did succeed.
                        val salons = results.mapNotNull { valueOrNull(it) as Salon? }
                        // The failure flow still observes the partial salons and carries the
                        // combined error alongside.
                        FailureFlow(loader.salonRepository.observeSalons(salons), 18, combined.error)
                    }
                }
                collector.emitAll(flow)
            }

            4 -> {
                val collector = p1 as FlowCollector<Any?>
                // The map step emits exactly one transformed value per upstream value.
                collector.emit((receiver as suspend (Any?) -> Any?).invoke(p2))
            }

            5 -> {
                val collector = p1 as FlowCollector<Any?>
                // Array positions must match the transform's parameter order; extra entries are
                // ignored.
                val values = p2 as Array<Any?>
                val transform = receiver as suspend (DataResult<*>, DataResult<*>, ScreenState, DataResult<*>) -> Any?
                collector.emit(
                    transform(
                        values[0] as DataResult<*>,
                        values[1] as DataResult<*>,
                        values[2] as ScreenState,
                        values[3] as DataResult<*>,
                    ),
                )
            }

            6 -> {
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<Any?>
                // The second value may be any Number and is converted to Long before the call.
                val transform = receiver as suspend (List<*>, Long, Locale, Location, SearchOptions) -> Any?
                collector.emit(
                    transform(
                        values[0] as List<*>,
                        (values[1] as Number).toLong(),
                        values[2] as Locale,
                        values[3] as Location,
                        values[4] as SearchOptions,
                    ),
                )
            }

            else -> {
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<Any?>
                // Only the first two combined values are passed; any longer array has its
                // remaining entries ignored.
                collector.emit((receiver as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1]))
            }
        }
    }
}
