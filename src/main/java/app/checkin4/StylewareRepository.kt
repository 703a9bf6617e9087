/*
 * Turns Styleware API calls into app results, building each request from the environment's
 * Styleware base URL and the check-in data saved in ObroLioPreferences. cancelCheckIn and
 * fetchCheckInStatus need a saved checkInStatus and return NotCheckedInException without a network
 * call when there is none. checkIn needs no saved state and writes the returned computerId back to
 * preferences, so later cancel and status requests carry it. Check-in responses are passed to
 * d_2.h0 with the transformer and salon data. Every call's failure goes through
 * AuthErrors.toOciException. fetchCheckInStatus also drives the shared checkingInState flag.
 */
package app.checkin4

import app.checkin.SubscriptionStatus
import com.obrolio.android.core.model.styleware.response.CheckInStateResponse as CheckInEventType
import app.checkin5.CanceledCheckIn
import app.checkin5.CheckInResult
import app.checkin5.SalonWaitTime
import app.environment.EnvironmentSwitcher
import preferences.ObroLioPreferences
import preferences.SettingsState
import app.result.Result
import app.result.mapFailure
import app.result.mapSuccess
import di.ResultFactory
import com.bumptech.glide.d_2
import com.obrolio.android.data.network.styleware.NotCheckedInException
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState
import com.obrolio.android.core.model.styleware.request.CheckInRequest
import com.obrolio.android.core.model.styleware.request.InitialCheckInRequest
import com.obrolio.android.core.model.styleware.request.WaitTimeRequest
import com.obrolio.android.core.model.styleware.response.SalonState
import com.obrolio.android.core.model.webservices.result.AvailableStatus
import com.obrolio.android.core.model.webservices.result.ClosingSoonStatus
import com.obrolio.android.core.model.webservices.result.ComingSoonStatus
import com.obrolio.android.core.model.webservices.result.OpenCapacity
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.ScheduledStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.quavotia.AddressBuilder
import net.quavotia.AuthErrors
import java.time.Duration as JavaDuration

class StylewareRepository(
    private val environmentSwitcher: EnvironmentSwitcher,
    private val obroLioPreferences: ObroLioPreferences,
    private val stylewareApi: StylewareApi,
    private val stylewareTransformer: StylewareTransformer,
    private val tokenPreferences: SettingsState
) {

    // Set to true once a status check reports the visit as resolved or service completed.
    val checkingInState = MutableStateFlow(false)
    /**
     * Only fetchCheckInStatus writes the flag in this class, and only to true, so it stays true
     * unless outside code writes the public MutableStateFlow.
     */
    val checkingInFlow = checkingInState.asStateFlow()

    /**
     * A stored computerId of -1 is treated as absent and sent as null. The result's estimated wait
     * comes from the saved status, converted to whole minutes, while the other fields come from
     * the response.
     */
    suspend fun cancelCheckIn(): Result<CanceledCheckIn> {
        return obroLioPreferences.checkInStatus
            ?.let { checkInStatus ->
                stylewareApi.cancelCheckIn(
                    baseUrl = environmentSwitcher.environment.baseStylewareUrl,
                    request = CheckInRequest(
                        computerId = obroLioPreferences.computerId.takeIf { computerId -> computerId != -1L },
                        id = checkInStatus.id,
                        storeNumber = checkInStatus.salon.salonNumber,
                        customerName = checkInStatus.name,
                        customerPhone = checkInStatus.phoneNumber,
                        guestCount = checkInStatus.guestCount,
                        applicationInstanceId = obroLioPreferences.applicationInstanceId.toString(),
                        ipAddress = checkInStatus.ipAddress
                    )
                )
                    .mapSuccess { checkInResponse ->
                        CanceledCheckIn(
                            guestCount = checkInResponse.guestCount,
                            estimatedWaitTimeMinutes = checkInStatus.estimatedWait.toMinutes(),
                            id = checkInResponse.id,
                            customerName = checkInResponse.customerName,
                            customerPhone = checkInResponse.customerPhone
                        )
                    }
                    .mapFailure { throwable -> with(AuthErrors) { throwable.toOciException() } }
            }
            ?: ResultFactory.failure(NotCheckedInException())
    }

    /**
     * The name passes through AddressBuilder.normalize before sending. profileId is null when no
     * user profile is stored. The h0 call is given InLine and NOT_SUBSCRIBED as starting values.
     * Its result must be non-null or requireNotNull throws. The result's computerId is then saved
     * to preferences, replacing any earlier value, including -1.
     */
    suspend fun checkIn(
        salon: Salon,
        customerName: String,
        customerPhone: String,
        guestCount: Int
    ): Result<CheckInResult> {
        return stylewareApi.checkIn(
            baseUrl = environmentSwitcher.environment.baseStylewareUrl,
            request = InitialCheckInRequest(
                computerId = obroLioPreferences.computerId.takeIf { computerId -> computerId != -1L },
                storeNumber = salon.salonNumber,
                customerName = AddressBuilder.normalize(customerName),
                customerPhone = customerPhone,
                guestCount = guestCount,
                applicationInstanceId = obroLioPreferences.applicationInstanceId.toString(),
                profileId = tokenPreferences.userProfile?.profileId
            )
        ).mapSuccess { response ->
            requireNotNull(
                d_2.h0(
                    response,
                    stylewareTransformer,
                    salon,
                    ProgressBarAnimationState.InLine,
                    SubscriptionStatus.NOT_SUBSCRIBED
                )
            ).apply { obroLioPreferences.computerId = computerId }
        }.mapFailure { throwable -> with(AuthErrors) { throwable.toOciException() } }
    }

    /**
     * The success value may be null, because h0's result is returned as is here, unlike in
     * checkIn.
     */
    suspend fun fetchCheckInStatus(): Result<CheckInResult?> {
        return obroLioPreferences.checkInStatus
            ?.let { checkInStatus ->
                stylewareApi.fetchCheckInStatus(
                    baseUrl = environmentSwitcher.environment.baseStylewareUrl,
                    request = CheckInRequest(
                        computerId = obroLioPreferences.computerId.takeIf { computerId -> computerId != -1L },
                        id = checkInStatus.id,
                        storeNumber = checkInStatus.salon.salonNumber,
                        customerName = checkInStatus.name,
                        customerPhone = checkInStatus.phoneNumber,
                        guestCount = checkInStatus.guestCount,
                        applicationInstanceId = obroLioPreferences.applicationInstanceId.toString(),
                        ipAddress = checkInStatus.ipAddress
                    )
                )
                    .mapSuccess { response ->
                        if (response.checkInState === CheckInEventType.RESOLVED ||
                            response.checkInState === CheckInEventType.SERVICE_COMPLETED
                        ) {
                            // The flag is set before mapping, and the response is still converted
                            // and returned for these two states.
                            checkingInState.value = true
                        }
                        // Salon, progress-bar state and readyNextStatus are carried over from the
                        // saved check-in rather than read from the response.
                        d_2.h0(
                            response,
                            stylewareTransformer,
                            checkInStatus.salon,
                            checkInStatus.progressBarAnimationState,
                            checkInStatus.readyNextStatus
                        )
                    }
                    .mapFailure { throwable -> with(AuthErrors) { throwable.toOciException() } }
            }
            ?: ResultFactory.failure(NotCheckedInException())
    }

    /**
     * Makes a single request for all store numbers; an empty list still makes the call, with an
     * empty body list. Each store's wait minutes become a Duration, for example 15 becomes fifteen
     * minutes. The mapped list is returned as a new ArrayList in the response's order.
     */
    suspend fun fetchWaitTimes(storeNumbers: List<String>): Result<ArrayList<SalonWaitTime>> {
        return stylewareApi.fetchWaitTimes(
            baseUrl = environmentSwitcher.environment.baseStylewareUrl,
            storeNumbers = storeNumbers.map { storeNumber -> WaitTimeRequest(storeNumber) }
        )
            .mapSuccess { result ->
                ArrayList(
                    result.stores.map { waitTimeResponse ->
                        SalonWaitTime(
                            storeNumber = waitTimeResponse.storeNumber,
                            estimatedWait = JavaDuration.ofMinutes(waitTimeResponse.estimatedWaitMinutes),
                            salonStatus = when (waitTimeResponse.salonState) {
                                // The when has no else, so a new SalonState value will not
                                // compile until it is mapped. These four are all Open and differ
                                // only in OpenCapacity.
                                SalonState.ACTIVE_OCI -> SalonStatus.Open(OpenCapacity.ACTIVE)
                                SalonState.EXCEEDS_CLOSED -> SalonStatus.Open(OpenCapacity.EXCEEDS_CLOSED)
                                SalonState.LIST_FULL -> SalonStatus.Open(OpenCapacity.LIST_FULL)
                                SalonState.NOT_RESPONDING -> SalonStatus.Open(OpenCapacity.NOT_RESPONDING)
                                // The remaining states map to distinct status objects rather than
                                // to Open.
                                SalonState.COMING_SOON -> ComingSoonStatus
                                SalonState.OPENING_COUNTDOWN -> AvailableStatus
                                SalonState.CLOSING_COUNTDOWN -> ClosingSoonStatus
                                // Both scheduled cases share ScheduledStatus and differ only by
                                // its flag: true for CLOSED_TODAY, false for NOT_YET_OPEN_TODAY.
                                SalonState.CLOSED_TODAY -> ScheduledStatus(true)
                                SalonState.NOT_YET_OPEN_TODAY -> ScheduledStatus(false)
                            }
                        )
                    }
                )
            }
            .mapFailure { throwable -> with(AuthErrors) { throwable.toOciException() } }
    }
}
