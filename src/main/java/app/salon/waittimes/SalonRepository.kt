/*
 * Serves salon searches and live wait times. Each search method wraps its search call in a
 * SalonWaitTimesFlow and hands that object's invoke to FlowAdapter. SalonWaitTimesFlow then calls
 * back into fetchWaitTimes, mergeCheckInSalon and collectSalons, and writes checkInState.
 * refreshCheckIn marks check-in as loading and emits on refreshEvents. collectSalons listens to
 * that signal alongside other sources, so a call to refreshCheckIn releases any loop waiting in
 * collectSalons. The two mutable flows are the state shared between this class and
 * SalonWaitTimesFlow.
 */
package app.salon.waittimes

import account.ui.fragment.SalonApiSource
import app.analytics.firebase.AnalyticsService
import logging.AppLogger
import app.network.ApiService
import app.result.FailureResult
import app.result.DataResult as LoadResult
import app.result.Result
import app.result.Success
import app.data.contract.CheckInContract
import app.salon.data.SalonDataSource
import app.salon.transform.SalonTransformer
import app.signup.feature.UrgentInfo
import app.checkin4.StylewareRepository
import app.result.doOnFailure as onFailure
import app.result.doOnSuccess as onSuccess
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.ClosedStatus
import com.obrolio.android.core.model.webservices.result.OpenCapacity
import com.obrolio.android.core.model.webservices.result.SalonStatus.Open as OpenStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.StatusAndWaitTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import network.connectivity.NetworkMonitor

class SalonRepository(
    internal val analyticsService: AnalyticsService,
    private val checkInDataLayer: CheckInContract,
    internal val networkService: NetworkMonitor,
    private val salonTransformer: SalonTransformer,
    private val stylewareDataLayer: StylewareRepository,
    internal val webServicesDataLayer: ApiService,
) : SalonDataSource {
    /**
     * There is no replay, so an emission while nothing is collecting is lost. The one-slot buffer
     * lets tryEmit hand a signal to a waiting collector without suspending. A second signal
     * arriving while the slot is still full is dropped, because tryEmit returns false.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val refreshFlow = refreshEvents.asSharedFlow()

    /**
     * Starts as null. Every copy in this code goes through the safe-call operator, so while the
     * value is null the isLoading updates leave it null.
     */
    internal val checkInState = MutableStateFlow<UrgentInfo?>(null)
    private val checkInStateFlow = checkInState.asStateFlow()

    override fun getCheckInState() = checkInStateFlow

    override fun searchNearby(
        center: LatLong,
        northwest: LatLong,
        southeast: LatLong,
        threshold: Int?,
    ): Flow<LoadResult<List<Salon>>> = FlowAdapter(
        SalonWaitTimesFlow(
            locationSearch(center, northwest, southeast, threshold),
            this,
        )::invoke,
    )

    override fun searchByRadius(
        latitude: Double,
        longitude: Double,
        miles: Double,
        threshold: Int?,
    ): Flow<LoadResult<List<Salon>>> = FlowAdapter(
        SalonWaitTimesFlow(
            coordinateSearch(latitude, longitude, miles, threshold),
            this,
        )::invoke,
    )

    override fun searchByTerm(
        term: String,
        miles: Double,
        threshold: Int?,
        currentLocation: LatLong?,
    ): Flow<LoadResult<List<Salon>>> = FlowAdapter(
        SalonWaitTimesFlow(
            salonSearch(term, miles, threshold, currentLocation),
            this,
        )::invoke,
    )

    override fun waitTimesFor(salons: List<Salon>): Flow<LoadResult<List<Salon>>> = refreshWaitTimes(salons)

    /**
     * Looks up wait times by salonNumber and overlays them on the given salons. A failure is
     * returned as-is, with no partial merge.
     */
    internal suspend fun fetchWaitTimes(salons: List<Salon>): Result<List<Salon>> {
        val salonIds = salons.map { it.salonNumber }
        val result = stylewareDataLayer.fetchWaitTimes(salonIds)
        result.onSuccess { waitTimes -> AppLogger.logVerbose("Got wait times for stores: ${waitTimes.map { it.storeNumber }}") }
        result.onFailure { failure -> AppLogger.logError(failure.throwable, "Failed to get wait times!") }

        // Salons open today but with remodel special hours are reported as closed.
        val stylewareResult = when (result) {
            is Success -> Success(
                result.value.map { swt ->
                    if (swt.salonStatus == OpenStatus(OpenCapacity.ACTIVE) &&
                        salons.firstOrNull { it.salonNumber == swt.storeNumber }?.todaySpecialHoursReasonName == "Facilities (Remodel)"
                    ) {
                        // For example, a salon reported as Open(ACTIVE) whose special-hours reason
                        // today is "Facilities (Remodel)" becomes ClosedStatus. It keeps its
                        // estimatedWait. Every other status passes through unchanged.
                        swt.copy(salonStatus = ClosedStatus)
                    } else {
                        swt
                    }
                },
            )

            is FailureResult -> result
        }

        // The output keeps the order and size of the input list. For example, with salons [A, B]
        // and wait times only for A, A gets a new StatusAndWaitTime and B is returned unchanged,
        // with its old values.
        return when (stylewareResult) {
            is Success -> Success(
                salons.map { salon ->
                    stylewareResult.value
                        .firstOrNull { salon.salonNumber == it.storeNumber }
                        ?.let { salon.copy(statusAndWaitTime = StatusAndWaitTime(it.salonStatus, it.estimatedWait)) }
                        ?: salon
                },
            )

            is FailureResult -> stylewareResult
        }
    }

    override fun observeSalon(salon: Salon): Flow<LoadResult<List<Salon>>> {
        return FlowAdapter(waitTimesFor(listOf(salon)), 0)
    }

    /**
     * Only a non-null check-in state is flagged as loading. After a one-second delay, the refresh
     * signal wakes any loop suspended in collectSalons. The flag is reset in SalonWaitTimesFlow
     * only when a search fails.
     */
    override suspend fun refreshCheckIn() {
        checkInState.value = checkInState.value?.copy(isLoading = true)
        delay(1000L)
        refreshEvents.tryEmit(Unit)
    }

    // Suspends until one of the refresh sources emits.
    internal suspend fun collectSalons() {
        // Each call builds fresh flows and first() cancels them after the first value. A
        // refreshFlow signal sent between two calls is therefore not seen, because there is no
        // replay.
        merge(
            flow(RefreshSignal()::invoke),
            refreshFlow,
            SalonApiSource(
                networkInfoFlow = networkService.status,
            ).toFlow(),
        ).first()
    }

    /**
     * A matching salon triggers a check-in refresh. When nothing matches, no refresh is made and
     * every salon's checkedInWaitTime is cleared.
     */
    internal suspend fun mergeCheckInSalon(salons: List<Salon>): Result<List<Salon>> {
        val containsCheckedIn = salons.any {
            it.salonNumber == checkInDataLayer.getCheckInState()?.salon?.salonNumber
        }

        return if (containsCheckedIn) {
            when (val result = checkInDataLayer.refreshCheckIn()) {
                is Success -> {
                    val checkIn = result.value
                    // On success with a check-in, only the matching salon gets estimatedWait and
                    // the others keep their current value. A null check-in leaves the list
                    // untouched. A refresh failure is passed through.
                    Success(
                        if (checkIn != null) {
                            salons.map { salon ->
                                salon.copy(
                                    checkedInWaitTime = if (salon.salonNumber == checkIn.salon.salonNumber) checkIn.estimatedWait else salon.checkedInWaitTime,
                                )
                            }
                        } else {
                            salons
                        },
                    )
                }

                is FailureResult -> result
            }
        } else {
            Success(salons.map { it.copy(checkedInWaitTime = null) })
        }
    }

    companion object
}
