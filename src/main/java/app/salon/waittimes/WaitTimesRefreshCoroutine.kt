/*
 * Produces a flow that refreshes a salon list in a loop. Each cycle fetches wait times, merges
 * check-in data into the result, emits a loaded or error result and then waits thirty seconds. The
 * list carries over from step to step and from cycle to cycle, so a failed step keeps the last
 * good data.
 */
package app.salon.waittimes

import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.DataResult as LoadResult
import app.result.Success
import logging.AppLogger
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Emits a loading state, then keeps refreshing wait times and check-in data
 * while the collecting coroutine is active.
 */
internal fun SalonRepository.refreshWaitTimes(
    initialSalons: List<Salon>
): Flow<LoadResult<List<Salon>>> = flow {
    // Replaced by each successful step, so later steps and cycles build on the newest list.
    var salons = initialSalons
    var checkInError: Throwable? = null
    var waitTimesError: Throwable? = null
    emit(LoadingResult(null))
    // Ends once the collector's coroutine is cancelled, including a cancel during the delay.
    while (currentCoroutineContext().isActive) {
        // Reassigned every cycle, so an old failure clears once a fetch succeeds.
        waitTimesError = when (val result = fetchWaitTimes(salons)) {
            is Success -> {
                salons = result.value
                null
            }
            is FailureResult -> {
                AppLogger.error(result.throwable, "Failed to get Salon Wait Times")
                result.throwable
            }
        }
        // Runs even when wait times failed, using the previous list.
        checkInError = when (val result = mergeCheckInSalon(salons)) {
            is Success -> {
                salons = result.value
                null
            }
            is FailureResult -> {
                AppLogger.error(result.throwable, "Failed to get Salon Wait Time")
                result.throwable
            }
        }
        // The wait-times error takes precedence over the check-in error.
        val error = waitTimesError ?: checkInError
        // The current list is emitted either way. For example, if wait times fail but the merge
        // succeeds, the error result holds the merged salons.
        emit(if (error == null) LoadedResult(salons) else ErrorResult(salons, error))
        waitTimesRefreshDelay()
    }
}
