/*
 * Declares the check-in operations: flows for the visit status, the current check-in, its progress
 * and its UI model, plus submitting, refreshing and cancelling a check-in and keeping the
 * recent-visit list. The suspending calls return their outcome as a Result value.
 */
package app.data.contract

import app.checkin.VisitHistory
import app.checkin5.CanceledCheckIn
import app.checkin5.CheckIn
import app.checkin5.UiCheckIn
import app.recent.UiRecentlyVisited
import app.result.Result
import app.signup.feature.UrgentInfo
import com.obrolio.android.core.model.checkinstatus.CheckInStatus
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * The online check-in: checking in, its status, the recent visits
 * (app.checkin2.CheckInViewModel implements it).
 */
interface CheckInContract {
    /**
     * A StateFlow always has a current value, so a new collector gets the latest status at once.
     */
    fun observeStatusFlow(): StateFlow<VisitHistory>

    fun observeCheckInFlow(): Flow<CheckIn?>

    fun observeProgressBar(): Flow<UrgentInfo?>

    suspend fun subscribeToCheckIn(): Result<CheckInStatus?>

    fun getCheckInState(): CheckIn?

    fun isStylewareAvailable(): Boolean

    /** Whether the Ready Next text is offered for a check-in at [salon]. */
    fun isSalonOpen(salon: Salon): Boolean

    fun resetCheckingIn()

    fun observeUiState(): StateFlow<UiCheckIn?>

    fun observeRecentVisits(): StateFlow<List<UiRecentlyVisited>>

    fun addRecentVisit(salon: Salon?)

    /**
     * The guest count and the subscribe flag are sent with the name and phone number; a success
     * carries the created CheckIn.
     */
    suspend fun submitCheckIn(
        salon: Salon,
        customerName: String,
        phoneNumber: String,
        guestCount: Int,
        subscribeToSalon: Boolean,
    ): Result<CheckIn>

    fun observeCloseTimer(salon: Salon): Flow<Duration?>

    suspend fun refreshCheckIn(): Result<CheckInStatus?>

    suspend fun cancelCheckIn(): Result<CanceledCheckIn>

    suspend fun refreshAfterDelay()
}
