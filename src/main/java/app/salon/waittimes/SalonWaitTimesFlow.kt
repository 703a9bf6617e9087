/*
 * Drives the emissions for one search. It emits loading, then runs the search block, and after
 * each failure it emits an error and retries once collectSalons returns. After a success it loops
 * until cancelled, merging check-in data and wait times into the salons, emitting the result and
 * waiting on collectSalons between rounds. It reads and writes the repository's checkInState.
 */
package app.salon.waittimes

import app.home.model.SalonSearchResult
import logging.AppLogger
import app.result.ErrorResult
import app.result.FailureResult
import app.result.DataResult as LoadResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.Result
import app.result.Success
import com.obrolio.android.core.model.webservices.result.Salon
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class SalonWaitTimesFlow(
    private val block: suspend () -> Result<SalonSearchResult>,
    private val owner: SalonRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<LoadResult<List<Salon>>>) {
        var mergeError: Throwable? = null
        var waitTimesError: Throwable? = null
        var salons: List<Salon> = emptyList()

        collector.emit(LoadingResult(null))

        var shouldExecute = true
        // The outer loop repeats only on search failure. After a success, the inner loop runs
        // until the coroutine is cancelled, so the outer loop ends only then.
        while (coroutineContext.isActive && shouldExecute) {
            when (val result = block()) {
                is FailureResult -> {
                    AppLogger.logError(result.throwable, "Failed to get Salons")
                    shouldExecute = true
                    // Clears the loading flag set by refreshCheckIn, so the UI does not stay in
                    // loading after an error.
                    owner.checkInState.value = owner.checkInState.value?.copy(isLoading = false)
                    collector.emit(ErrorResult(null, result.throwable))
                    owner.collectSalons()
                }

                is Success -> {
                    shouldExecute = false
                    salons = result.value.salonList

                    // Each round starts from the previous round's salons, so a failed step keeps
                    // the last good values. Each error variable is cleared once its step succeeds
                    // again.
                    while (coroutineContext.isActive) {
                        when (val mergeResult = owner.mergeCheckInSalon(salons)) {
                            is FailureResult -> {
                                AppLogger.logError(mergeResult.throwable, "Failed to get Salon Wait Times")
                                // The wait time fetch still runs. For example, a failed merge
                                // followed by successful wait times emits ErrorResult with the
                                // updated salons and the merge throwable.
                                mergeError = mergeResult.throwable
                            }

                            is Success -> {
                                salons = mergeResult.value
                                mergeError = null
                            }
                        }

                        when (val waitTimesResult = owner.fetchWaitTimes(salons)) {
                            is FailureResult -> {
                                AppLogger.logError(waitTimesResult.throwable, "Failed to get Salon Wait Times")
                                waitTimesError = waitTimesResult.throwable
                            }

                            is Success -> {
                                salons = waitTimesResult.value
                                waitTimesError = null
                            }
                        }

                        // A check-in merge failure takes precedence over a wait time failure.
                        collector.emit((mergeError ?: waitTimesError)?.let { ErrorResult(salons, it) } ?: LoadedResult(salons))
                        owner.collectSalons()
                    }
                }
            }
        }
    }
}
